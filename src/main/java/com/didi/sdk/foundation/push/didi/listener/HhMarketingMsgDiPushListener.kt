/*
 * Decodes HH marketing pushes as CommonMsgReq frames and passes their content to onDataReceived as
 * a JSONObject. Subclasses override that hook, which by default does nothing.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire
import org.json.JSONObject

/** Hears the marketing pushes of the HH frame type; their content is a JSON object. */
open class HhMarketingMsgDiPushListener : AbsNormalDiPushListener<CommonMsgReq>() {

    /** The pushed JSON, or null when the content is not a JSON object. */
    open fun onDataReceived(data: JSONObject?) {
    }

    override fun getMsgType(): MsgType = MsgType.kMsgTypeHhAppPushMessageReq

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeMarketingMsgReq

    override fun getMessageClass(): Class<CommonMsgReq> = CommonMsgReq::class.java

    override fun handleMessage(wire: Wire, message: CommonMsgReq) {
        // A missing field becomes empty text, which JSONObject rejects, so the hook gets null; the
        // hook runs for every frame of this type, whether it parses or not.
        onDataReceived(runCatching { JSONObject(Wire.get(message.recommond_msg, "")) }.getOrNull())
    }
}
