/*
 * Base of the push listeners here: subclasses name the frame type, the inner payload type and the
 * payload class. onReceive does the matching and decoding in that order before calling
 * handleMessage. Any mismatch or decode failure drops the frame without a call or a log.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Hears the frames of [getMsgType] whose [BinaryMsg] body carries [getPushMessageType], and hands
 * their decoded payload to [handleMessage].
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsPushRcvDataListener(), DiPushListener {

    abstract fun getMsgType(): MsgType

    abstract fun getPushMessageType(): PushMessageType

    abstract fun getMessageClass(): Class<T>

    abstract fun handleMessage(wire: Wire, message: T)

    override fun onReceive(msgType: Int, data: ByteArray?) {
        if (msgType != getMsgType().value || data == null) return
        val wire = Wire()
        val frame = runCatching { wire.parseFrom(data, BinaryMsg::class.java) }.getOrNull() ?: return
        if (Wire.get(frame.type, BinaryMsg.DEFAULT_TYPE) != getPushMessageType().value) return
        // An absent payload decodes from zero bytes, which in protobuf gives a message with every
        // field unset, so handleMessage still runs.
        val payload = frame.payload?.toByteArray() ?: ByteArray(0)
        val message = runCatching { wire.parseFrom(payload, getMessageClass()) }.getOrNull() ?: return
        handleMessage(wire, message)
    }
}
