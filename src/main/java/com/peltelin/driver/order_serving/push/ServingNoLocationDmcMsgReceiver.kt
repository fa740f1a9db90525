/*
 * Logs every push of message type 991005. When a message carries data, it also reports the
 * hh_tech_serving_no_location_push_resp_ck tracking event with the message's oid and order status.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger
import qg.MsgReceiver
import rg.DmcMsg as DmcMessage

/**
 * 服务中无定位推送，收到后上报埋点
 */
class ServingNoLocationDmcMsgReceiver : MsgReceiver<ServingNoLocationMsg> {

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMessage<ServingNoLocationMsg>) {
        Logger.getInstance().info("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}")
        // Unlike the dialog receiver, this does not check the message against any cached order, so
        // every message with data is tracked.
        val appMsg = dmcMsg.data ?: return

        EventTracker.getInstance().track(
            "hh_tech_serving_no_location_push_resp_ck",
            mapOf(
                "oid" to appMsg.oid,
                "order_status" to appMsg.orderStatus
            )
        )
    }
}
