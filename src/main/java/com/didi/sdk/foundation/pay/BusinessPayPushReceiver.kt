/*
 * Passes each pay push on once per order id. A message goes on only when its id is non-empty and
 * differs from the last recorded id, which is kept only if OrderCache holds that order. Accepted
 * messages go to PayApi, and then every listener in PayServiceProviderImpl.listeners is told that
 * the order is paid.
 */
package com.didi.sdk.foundation.pay

import android.text.TextUtils
import com.didi.sdk.business.api.PayApi
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.push.didi.listener.PayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.getStringById
import com.squareup.wire.Wire
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import register.AutoRegister

@AutoRegister(DiPushListener::class)
class BusinessPayPushReceiver : PayDiPushListener() {

    override fun onPayMessage(wire: Wire, msg: DriverMsgPayReq) {
        val oid = Wire.get(msg.oid, "")
        if(isNewPayOid(oid)){
            // Ids missing from OrderCache are never recorded, so repeats of them pass the check
            // again.
            updateLastPushPayMsgOid(oid)
            PayApi.getInstance().handlePayMessage(msg)
            notifyHasPaidListeners(oid)
        }
    }

    companion object{

        private var sLastPushPayMsgOid : String = ""

        /**
         * 是否是新的支付消息，避免重复收到同一个订单的推送
         */
        private fun isNewPayOid(oid : String?) : Boolean{
            // Only the latest id is kept. With last id A, a second A is rejected and B is
            // accepted; A arriving after B is accepted again.
            return !TextUtils.isEmpty(oid) && !TextUtils.equals(oid, sLastPushPayMsgOid)
        }

        /**
         * 设置sLastPushPayMsgOid
         */
        private fun updateLastPushPayMsgOid(oid: String) {
            OrderCache.getInstance().getOrder(oid)?.let {
                sLastPushPayMsgOid = oid
            }
        }

        /**
         * 通知已支付状态
         */
        private fun notifyHasPaidListeners(oid: String) {
            val msg = getStringById(R.string.has_paied)
            for(paidListener in PayServiceProviderImpl.listeners){
                paidListener.onHasPaid(oid, true, msg)
            }
        }
    }

}
