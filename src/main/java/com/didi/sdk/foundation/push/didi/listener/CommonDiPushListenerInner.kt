/*
 * Receives CommonMsgReq push messages through the AbsNormalDiPushListener base and routes each one
 * to the handlers whose msgType() equals its recommond_type, passing recommond_msg as the content.
 * Handlers come from two sources: add and remove calls made at run time, and a background load
 * through SpiLoader that starts in the constructor. Both sources feed one set guarded by this
 * instance's monitor. Dispatch copies the matching handlers while holding the lock and calls them
 * after releasing it. Because the loaded handlers arrive asynchronously, a message received before
 * the load finishes is only logged as unhandled.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener
import com.didi.sdk.tools.utils.Schedulers
import com.squareup.wire.Wire
import qg.MsgHandler as CommonPushListener
import service.ServiceRegistry as SpiLoader

internal class CommonDiPushListenerInner : AbsNormalDiPushListener<CommonMsgReq>() {
    @Synchronized
    fun addListener(listener: CommonPushListener) {
        Logger.getInstance().info("CommonPushMsgReceiver", "添加CommonDiPush监听（动态注册）：${listener.javaClass.name}")
        // _listeners is a set, so adding an equal listener again keeps one entry and it is still
        // called only once per message.
        _listeners.add(listener)
    }

    @Synchronized
    fun addListeners(listeners: Iterable<CommonPushListener>) {
        for (listener in listeners) {
            addListener(listener)
        }
    }

    @Synchronized
    fun removeListener(listener: CommonPushListener) {
        Logger.getInstance().info("CommonPushMsgReceiver", "移除CommonDiPush监听（动态注册）：${listener.javaClass.name}")
        _listeners.remove(listener)
    }

    @Synchronized
    fun addStaticListener(listener: CommonPushListener) {
        Logger.getInstance().info("CommonPushMsgReceiver", "添加CommonDiPush监听（静态注册）：${listener.javaClass.name}")
        // Static and dynamic listeners share the same set, and removeListener can remove either
        // kind; only the log text differs.
        _listeners.add(listener)
    }

    @Synchronized
    fun addStaticListeners(listeners: Iterable<CommonPushListener>) {
        for (listener in listeners) {
            addStaticListener(listener)
        }
    }

    override fun getMsgType(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    override fun getMessageClass(): Class<CommonMsgReq> {
        return CommonMsgReq::class.java
    }

    override fun getPushMessageType(): PushMessageType {
        return PushMessageType.kPushMessageTypeCommonMsgReq
    }

    override fun handleMessage(wire: Wire, message: CommonMsgReq) {
        // Wire.get returns its second argument when the field is null, so a missing recommond_msg
        // gives empty content.
        val msgType = Wire.get(message.recommond_type, CommonMsgReq.DEFAULT_RECOMMOND_TYPE)
        val content = Wire.get(message.recommond_msg, "")
        if (msgType != null) {
            dispatchMessage(msgType, content)
        }
    }

    private fun dispatchMessage(msgType: Int, content: String) {
        // The filter builds a new list under the lock, so handlers run outside it and may add or
        // remove listeners without changing the list being iterated.
        val msgTypeListeners = synchronized(this) { _listeners.filter { it.msgType() == msgType } }
        if (msgTypeListeners.isNotEmpty()) {
            SpiDepsApi.logInfo(TAG, "common push msg: $msgType $content")
            msgTypeListeners.forEach {
                it.handleMsg(content)
            }
        } else {
            // This also happens for messages that arrive before the background static load has
            // registered its listeners.
            SpiDepsApi.logWarn(TAG, "No listener was found for common msg: $msgType")
        }
    }

    /**
     * This property initializer runs before the init block below, because Kotlin initializes in
     * declaration order, so the set exists before the background task adds to it.
     */
    private val _listeners = mutableSetOf<CommonPushListener>()

    init {
        // Loads the statically declared listeners and registers them.
        Schedulers.execute {
            // This runs on a Schedulers thread and goes through the synchronized
            // addStaticListeners, so it cannot interleave with add, remove or dispatch calls on
            // other threads.
            addStaticListeners(SpiLoader.load(CommonPushListener::class.java))
        }
    }

    companion object {
        private const val TAG = "CommonPushMsgReceiver"
    }
}
