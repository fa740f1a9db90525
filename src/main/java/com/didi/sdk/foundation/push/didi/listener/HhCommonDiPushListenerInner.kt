/*
 * Gives the raw JSON text of HH common pushes to the handlers registered here, matched by each
 * handler's msgType. Unlike the DMC listener, nothing is parsed, and the set starts empty and is
 * filled only through addListener.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.squareup.wire.Wire
import java.util.concurrent.CopyOnWriteArraySet
import qg.MsgHandler

/** Hears the common pushes of the HH frame type and hands each to the handlers of its type. */
internal class HhCommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {

    private val listeners = CopyOnWriteArraySet<MsgHandler>()

    fun addListener(listener: MsgHandler) {
        listeners.add(listener)
    }

    fun removeListener(listener: MsgHandler) {
        listeners.remove(listener)
    }

    override fun getMsgType(): MsgType = MsgType.kMsgTypeHhAppPushMessageReq

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeCommonMsgReq

    override fun getMessageClass(): Class<CommonMsgReq> = CommonMsgReq::class.java

    override fun handleMessage(wire: Wire, message: CommonMsgReq) {
        val type = Wire.get(message.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)
        // A missing message field becomes empty text, which handlers still receive.
        val content = Wire.get(message.recommond_msg, "")
        // filter copies the matching handlers first, so handlers added or removed during delivery
        // do not change the list for this push.
        listeners.filter { it.msgType() == type }.forEach { it.handleMsg(content) }
    }
}
