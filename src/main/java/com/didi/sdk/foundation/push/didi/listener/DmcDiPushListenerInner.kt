/*
 * Turns decoded DMC frames into typed messages for receivers. The base listener decodes a
 * CommonMsgReq, handleMessage reads its type and JSON text, and each receiver whose target types
 * include that type gets a DmcMsg built with its own payload class. The receiver set is filled
 * from the service registry at construction and changed later through addListener and
 * removeListener.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.google.gson.Gson
import com.squareup.wire.Wire
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.CopyOnWriteArraySet
import qg.MsgReceiver
import rg.DmcMsg
import service.ServiceRegistry

/**
 * Hears DMC pushes (a message type and its JSON data) and hands each to the receivers that target
 * its type, with the data read into the receiver's payload type. Receivers registered in the
 * service registry are added at once.
 */
internal open class DmcDiPushListenerInner(
    private val msgType: MsgType = MsgType.kMsgTypeAppPushMessageReq
) : AbsNormalDiPushListener<CommonMsgReq>() {

    /**
     * A copy-on-write set: adding the same receiver twice keeps one, and a receiver removed while
     * a push is being delivered still gets that push.
     */
    private val receivers = CopyOnWriteArraySet<MsgReceiver<*>>()

    init {
        ServiceRegistry.load(MsgReceiver::class.java).forEach { receivers.add(it) }
    }

    fun addListener(listener: MsgReceiver<*>) {
        receivers.add(listener)
    }

    fun removeListener(listener: MsgReceiver<*>) {
        receivers.remove(listener)
    }

    override fun getMsgType(): MsgType = msgType

    override fun getPushMessageType(): PushMessageType = PushMessageType.kPushMessageTypeDmcMsgReq

    override fun getMessageClass(): Class<CommonMsgReq> = CommonMsgReq::class.java

    override fun handleMessage(wire: Wire, message: CommonMsgReq) {
        val type = Wire.get(message.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)
        val json = Wire.get(message.recommond_msg, "")
        for (receiver in receivers) {
            if (type in receiver.getTargetMsgTypes()) deliver(receiver, type, json)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun deliver(receiver: MsgReceiver<*>, type: Int, json: String) {
        // A fresh Gson reads each delivery; JSON that fails to parse gives null data, and the
        // receiver is still called.
        val data = runCatching { Gson().fromJson<Any>(json, payloadType(receiver.javaClass)) }.getOrNull()
        (receiver as MsgReceiver<Any?>).onReceived(DmcMsg(type, data))
    }

    /**
     * Only the interfaces the receiver's own class declares are looked at, so a receiver that
     * inherits MsgReceiver<X> from a superclass has its data read as Any.
     */
    private fun payloadType(cls: Class<*>): Type = cls.genericInterfaces
        .filterIsInstance<ParameterizedType>()
        .firstOrNull { it.rawType == MsgReceiver::class.java }
        ?.actualTypeArguments?.get(0) ?: Any::class.java
}

/** The DMC pushes of the HH frame type. */
internal class HhDmcDiPushListenerInner : DmcDiPushListenerInner(MsgType.kMsgTypeHhAppPushMessageReq)
