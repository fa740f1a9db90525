/*
 * Handles push messages of type 991008 that concern the order cached in OrderCache. It drops
 * messages with no data, no cached order, an empty oid, or an oid that does not contain the cached
 * order id. For status 1 on an interceptable order, it parses the interceptJson into an
 * InterceptModel and passes it to ArrivedInterceptUtil.handleIntercept. All other status values
 * are ignored.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import qg.MsgReceiver
import rg.DmcMsg as DmcMessage

class CommonDialogDmcMsgReceiver : MsgReceiver<CommonDialogDmcResultMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }

    override fun onReceived(dmcMsg: DmcMessage<CommonDialogDmcResultMsg>) {
        Logger.getInstance().info("CommonDialogDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}")
        val appMsg = dmcMsg.data ?: return
        val orderInfo = OrderCache.getInstance().cachedOrder ?: return
        // This is a case-sensitive substring test, so an oid of "A,B" still matches a cached order
        // id of "B".
        if(TextUtil.isEmpty(appMsg.oid) || !appMsg.oid.contains(orderInfo.mOrderId, false)) {
            return
        }

        when(appMsg.status) {
            1 -> {
                if (!orderInfo.isInterceptable) {
                    return
                }
                // Empty or malformed JSON makes parseIntercept return null, so the message is
                // dropped without an intercept.
                val interceptModel = parseIntercept(appMsg.interceptJson) ?: return
                ArrivedInterceptUtil.handleIntercept(interceptModel)
            }
        }
    }

    /**
     * Gson exceptions are caught by runCatching, so bad input gives null instead of throwing.
     */
    fun parseIntercept(json: String?): InterceptModel? {
        if (TextUtil.isEmpty(json)) {
            return null
        }
        return runCatching {
            Gson().fromJson(json, InterceptModel::class.java)
        }.getOrNull()
    }
}
