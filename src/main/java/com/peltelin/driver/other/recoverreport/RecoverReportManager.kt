/*
 * Keeps a stored record of serving orders and a timestamp, and turns it into a tracking event.
 * updateCacheByIntoCharge merges current serving order ids into a comma-joined string in
 * RecoverReportStorage, with the travel id and time in seconds. reportRecoverInfo sends any
 * non-empty stored string with the stored timestamp and the current time, then starts
 * RecoverReportTimer, which keeps refreshing that timestamp.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.AppStateManager
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 被强杀恢复管理
 */
object RecoverReportManager {

    const val TAG = "RecoverReportManager -> "

    /**
     * 上报恢复信息
     */
    @JvmStatic
    fun reportRecoverInfo() {
        // Both switches must be on; if either is off, no event is sent and the timer is not
        // started.
        if (RecoverReportConfig.isEnabled() && AppStateManager.getInstance().isEnabled()) {
            val oids = RecoverReportStorage.getOids()
            if (!TextUtil.isEmpty(oids)) {
                val map = HashMap<String, Any?>()
                map["oid"] = oids
                map["lastkill_timestamp"] = RecoverReportStorage.getLastKillTimestamp()
                // Seconds, the same unit the manager and timer store for lastkill_timestamp, so
                // the two values compare directly.
                map["launch_timestamp"] = System.currentTimeMillis() / 1000
                EventTracker.getInstance().trackEvent("hh_driver_terminate_app_bt", map)
                Logger.getInstance().info(
                        TAG, "上报：oids = $oids, lastTime = ${map["lastkill_timestamp"]}")
            }
            // Runs whether or not an event was sent; the timer ignores every call after its first.
            RecoverReportTimer.startTimer()
        }
    }

    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!RecoverReportConfig.isEnabled()) {
            Logger.getInstance().info(TAG, "updateCacheByIntoCharge apollo == false")
            return
        }
        val orderList = OrderCache.getInstance().getServingOrders()
        // With no serving orders, the stored record is kept as it is.
        if (orderList.isEmpty()) {
            Logger.getInstance().info(TAG, "updateCacheByIntoCharge serving order is empty")
            return
        }
        var oids = RecoverReportStorage.getOids()
        val localTravelId = RecoverReportStorage.getTravelId()
        // 查找是否存在新的订单，有新订单，则更新缓存，无新订单，不处理
        var hasNew = false
        if (orderList.isNotEmpty()) {
            for (item in orderList) {
                if (!oids.contains(item.mOrderId)) {
                    hasNew = true
                    break
                }
            }
        }
        // No new id means storage, including the timestamp, stays unchanged.
        if (!hasNew) {
            Logger.getInstance().info(TAG, "updateCacheByIntoCharge current all order already exist")
            return
        }
        val currentTravelId = OrderCache.getInstance().getCurrentOrder()?.getTravelId()
        // Example: stored T1, current T2, orders A and B gives "A,B"; with T1 unchanged and stored
        // "A", B is appended, giving "A,B".
        if (TextUtil.isEmpty(localTravelId) || localTravelId != currentTravelId) {
            // travelId 变化：用当前全部订单覆盖
            oids = orderList.joinToString(",") { it.mOrderId }
        } else {
            // travelId 未变：追加新订单
            val newOrderList = ArrayList<NOrderInfo>()
            orderList.forEach {
                if (!oids.contains(it.mOrderId)) {
                    newOrderList.add(it)
                }
            }
            newOrderList.forEach {
                oids = "$oids,${it.mOrderId}"
            }
        }

        val lastTime = System.currentTimeMillis() / 1000
        RecoverReportStorage.setOids(oids)
        RecoverReportStorage.setTravelId(currentTravelId)
        RecoverReportStorage.setLastKillTimestamp(lastTime)
        Logger.getInstance().info(
                TAG, "更新本地缓存信息（进送驾态）：oids = $oids, travelId = $currentTravelId, lastTime = $lastTime")
    }
}
