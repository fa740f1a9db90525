/*
 * Sends push messages through TPushManager, registers receive listeners with PushRecvDataManager
 * and starts or stops the connection through PushConnService, all from one singleton. attach must
 * run first: it builds the connection-state listener, subscribes to login changes and registers
 * every static listener, and initPush later undoes that registration and stops the connection.
 * Login changes then drive the connection: login starts it, logout stops and destroys it. Any
 * listener replaced by the PushHandler wrapper is remembered in wrappedListeners, so removal
 * unregisters the object that was actually added. The PushService overrides forward to these
 * methods, and a few do nothing.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.Logger as BizLog
import com.didi.sdk.business.api.LoginStateApi
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import qg.MsgHandler as CommonListener
import qg.ConnectionListener
import qg.PushCallback
import qg.PushMessage
import qg.PushService
import qg.ResponseListener
import qg.MsgReceiver as DmcListener
import serviceapi.ServiceInterface
import service.ServiceRegistry as ServiceLoaderUtil

object DiPushCenter : LoginStateApi.LoginStateListener, PushService {

    private const val TAG = "PushCenter -> "

    /**
     * All four inner listeners are created on first use and registered with PushRecvDataManager by
     * addStaticListeners. addCommonListener and addDmcListener put each client listener into both
     * the plain and the Hh variant, so the client hears from both.
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }

    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }

    private val dmcPushListener by lazy { DmcDiPushListenerInner() }

    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }

    /**
     * Built in attach from the application context and null before that. addConnectionRspListener
     * and removeConnectionRspListener ignore null, so removeStaticListeners before attach skips
     * it.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null

    /**
     * A set, so adding the same listener twice keeps one entry. Iteration works on a snapshot, so
     * a listener may add or remove listeners while notifyOnStartPush is running.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<ConnectionListener>()

    /**
     * Loaded once when the object initialises. While it is null, addListenerWithHandler registers
     * listeners without wrapping them.
     */
    private val PUSH_HANDLER: PushHandler? = ServiceLoaderUtil.load(PushHandler::class.java).get()

    /** Maps each listener to the wrapper that was registered in its place. */
    private val wrappedListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()


    /**
     * 发送 didipush 消息
     *
     * @param type 消息类型
     * @param msg 消息 message
     *
     * @return 返回和 messageId 关联的值
     */
    @JvmStatic
    fun sendMessage(type: Int, msg: Message): BigInteger {
        // BinaryMsg goes through sendBinaryMessage so that a missing city can be filled in. Other
        // messages are sent as they are.
        if (msg is BinaryMsg) {
            return sendBinaryMessage(type, msg)
        }
        // sendBytes writes the message id into this 8-byte buffer. BigInteger(1, …) reads the
        // decoded bytes as unsigned, so eight 0xFF bytes become 2^64−1 rather than −1.
        val msgIdBytes = ByteArray(8)
        TPushManager.getInstance().sendBytes(type, msg.toByteArray(), msgIdBytes)
        return BigInteger(1, SpiDepsApi.decodeBytes(msgIdBytes))
    }

    @JvmStatic
    fun sendTypedMessage(type: MsgType, msg: Message): BigInteger {
        return sendMessage(type.value, msg)
    }

    /**
     * 发送 binary 消息，未指定城市时补充当前城市信息
     *
     * @param type 消息类型
     * @param msg 消息 binary message
     *
     * @return 返回和 messageId 关联的值
     */
    override fun sendBinaryMessage(type: Int, msg: BinaryMsg): BigInteger {
        val msgIdBytes = ByteArray(8)
        // A null or default city_id counts as unspecified. If getCityId returns a negative value,
        // the message is sent unchanged by the final branch.
        if (msg.city_id == null || BinaryMsg.DEFAULT_CITY_ID == msg.city_id) {
            val cid = SpiDepsApi.getCityId()
            if (cid >= 0) {
                // Builder(msg) keeps every other field. For example, with city_id null and
                // getCityId 5, the copy gets city_id 5L, location_cityid "5" and the current
                // country.
                val message = BinaryMsg.Builder(msg)
                    .city_id(cid.toLong())
                    .location_country(SpiDepsApi.getCountry())
                    .location_cityid(cid.toString())
                    .build()
                TPushManager.getInstance().sendBytes(type, message.toByteArray(), msgIdBytes)
                return BigInteger(1, SpiDepsApi.decodeBytes(msgIdBytes))
            }
        }

        TPushManager.getInstance().sendBytes(type, msg.toByteArray(), msgIdBytes)
        return BigInteger(1, SpiDepsApi.decodeBytes(msgIdBytes))
    }

    /**
     *
     * @param msgType 消息类型
     * @param bytes 消息字节
     * @return messageId
     */
    @JvmStatic
    fun sendRawBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        // Unlike sendBinaryMessage, this path overwrites the city even when one is already set. It
        // does so whenever the city id is non-negative and the bytes parse as a BinaryMsg.
        val cid = SpiDepsApi.getCityId()
        var data = bytes
        if (cid >= 0) {
            var msg: BinaryMsg? = null
            try {
                // A parse failure is swallowed, and msg stays null, so the original bytes go out
                // untouched.
                msg = Wire().parseFrom(data, BinaryMsg::class.java)
            } catch (e: Exception) {
            }
            if (msg != null) {
                // Only type and payload are carried over from the parsed message. Every other
                // field of the incoming BinaryMsg is dropped from what gets sent.
                val toSend = BinaryMsg.Builder()
                    .type(msg.type)
                    .payload(msg.payload)
                    .city_id(cid.toLong())
                    .location_country(SpiDepsApi.getCountry())
                    .location_cityid(cid.toString())
                    .build()
                data = toSend.toByteArray()
            }
        }
        val msgIdBytes = ByteArray(8)
        TPushManager.getInstance().sendBytes(msgType, data, msgIdBytes)
        return BigInteger(1, SpiDepsApi.decodeBytes(msgIdBytes))
    }

    /**
     * Null is ignored. removeDmcListener removes the listener from the same two lists.
     */
    fun addDmcListener(listener: DmcListener<*>?) {
        if (listener != null) {
            dmcPushListener.addListener(listener)
            dmcPushListenerHh.addListener(listener)
        }
    }

    fun addCommonListener(listener: CommonListener?) {
        if (listener != null) {
            commonPushListener.addListener(listener)
            commonPushListenerHh.addListener(listener)
        }
    }

    /**
     * 初始化didi push sdk
     */
    fun attach(context: Context) {
        // avoid activity reference in connectionListener
        val app = context.applicationContext
        // Each attach replaces the stored listener with one built from the application context.
        connectionListener = PushConnStateListener(app)
        SpiDepsApi.addLoginStateListener(this)

        // Debug builds get log level 3 and other builds get 8. setLogEnabled uses the same pair.
        val pushLogLevel = if (SpiDepsApi.isDebug()) 3 else 8
        PushLog.setLevel(pushLogLevel)

        addStaticListeners()
    }

    /**
     * Runs after attach: registers for push-init callbacks, undoes attach's static registration
     * and stops the connection. The removal finds wrapped listeners only because
     * addStaticListeners recorded them in wrappedListeners.
     */
    fun initPush() {
        SpiDepsApi.addPushInitListener(this)
        removeStaticListeners()
        stopService()
    }

    fun resetService() {
        PushConnService.reset()
    }

    override fun startPush() {
        startPush(false)
    }


    /**
     * 启动服务
     */
    fun startPush(isOffline: Boolean) {
        // The login check comes first, so a logged-out caller only produces a log line and no
        // connection attempt.
        if (!SpiDepsApi.isLoggedIn()) {
            SpiDepsApi.logInfo(TAG, " startPush cancelled. (logout)")
            return
        }

        val isConnected = isConnected()
        SpiDepsApi.logInfo(TAG, " startPush. connected = $isConnected")
        // Starts only when not connected, so repeated calls while connected do nothing beyond
        // logging.
        if (!isConnected) {
            try {
                PushConnService.start(isOffline)
            } catch (t: Throwable) {
                // retry once without offline messages, ignoring a second failure
                runCatching { PushConnService.start(false) }
            }
        }
    }

    override fun isConnected(): Boolean {
        return TPushManager.getInstance().isConnected
    }

    /**
     * 停止服务
     */
    fun stopService() {
        PushConnService.stop()
    }

    /**
     * 销毁服务
     */
    fun destroyService() {
        PushConnService.destroy()
    }

    fun clearService() {
        PushConnService.clear()
    }

    /**
     * Null is ignored. When the handler returns a wrapper, the wrapper is registered instead of
     * the original and recorded under the original as key; a later add of the same listener
     * overwrites that entry.
     */
    private fun addListenerWithHandler(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            val manager = PushRecvDataManager.getInstance()
            var l: AbsPushRcvDataListener? = listener
            if (PUSH_HANDLER != null) {
                val handledList = PUSH_HANDLER.wrapListener(listener)
                if (handledList != null) {
                    l = handledList
                    wrappedListeners[listener] = handledList
                }
            }

            manager.addListener(l)
        }
    }

    private fun removeListenerInternal(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            // Takes the recorded wrapper and drops its entry; a listener that was never wrapped is
            // removed as itself.
            val registered = wrappedListeners.remove(listener) ?: listener
            PushRecvDataManager.getInstance().removeListener(registered)
            // The handler is told about the original listener, not the wrapper, and only after the
            // manager has already dropped it.
            PUSH_HANDLER?.onListenerRemoved(listener)
        }
    }

    fun removeCommonListener(listener: CommonListener?) {
        if (listener != null) {
            commonPushListener.removeListener(listener)
            commonPushListenerHh.removeListener(listener)
        }
    }

    fun removeDmcListener(listener: DmcListener<*>?) {
        if (listener != null) {
            dmcPushListener.removeListener(listener)
            dmcPushListenerHh.removeListener(listener)
        }
    }

    override fun addConnectionRspListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().addConnectionRspListener(listener)
        }
    }

    override fun removeConnectionRspListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().removeConnectionRspListener(listener)
        }
    }

    /**
     * Registration order: the four inner listeners, then DiPushListener services that are also
     * AbsPushRcvDataListener (the rest are skipped), then every AbsPushRcvDataListener service,
     * then the connection-state listener, then ConnectionListener services.
     */
    private fun addStaticListeners() {
        // common and dmc
        addListenerWithHandler(commonPushListener)
        addListenerWithHandler(commonPushListenerHh)
        addListenerWithHandler(dmcPushListener)
        addListenerWithHandler(dmcPushListenerHh)

        // other push listener
        val diPushListeners = ServiceLoaderUtil.load(DiPushListener::class.java)
        for (listener in diPushListeners) {
            if (listener is AbsPushRcvDataListener) {
                BizLog.getInstance().info(TAG, "添加DiPush监听（静态注册）：${listener.javaClass.name}")
                addListenerWithHandler(listener)
            }
        }

        val legacyListeners = ServiceLoaderUtil.load(AbsPushRcvDataListener::class.java)
        for (listener in legacyListeners) {
            addListenerWithHandler(listener)
        }

        // add connection state listener
        addConnectionRspListener(connectionListener)

        // start push listeners
        val startPushListeners = ServiceLoaderUtil.load(ConnectionListener::class.java)
        for (listener in startPushListeners) {
            addOnStartPushListener(listener)
        }
    }

    /**
     * Mirrors addStaticListeners step by step, loading the same service interfaces again and
     * removing in the same order.
     */
    private fun removeStaticListeners() {
        // common and dmc
        removeListenerInternal(commonPushListener)
        removeListenerInternal(commonPushListenerHh)
        removeListenerInternal(dmcPushListener)
        removeListenerInternal(dmcPushListenerHh)

        // other push listener
        val diPushListeners = ServiceLoaderUtil.load(DiPushListener::class.java)
        for (listener in diPushListeners) {
            if (listener is AbsPushRcvDataListener) {
                BizLog.getInstance().info(TAG, "移除DiPush监听（静态注册）：${listener.javaClass.name}")
                removeListenerInternal(listener)
            }
        }

        val legacyListeners = ServiceLoaderUtil.load(AbsPushRcvDataListener::class.java)
        for (listener in legacyListeners) {
            removeListenerInternal(listener)
        }

        // remove connection state listener
        removeConnectionRspListener(connectionListener)

        // start push listeners
        val startPushListeners = ServiceLoaderUtil.load(ConnectionListener::class.java)
        for (listener in startPushListeners) {
            removeOnStartPushListener(listener)
        }
    }

    /**
     * Passes the same isOffline flag to every registered listener's onConnectionChanged.
     */
    fun notifyOnStartPush(isOffline: Boolean) {
        for (listener in onStartPushListeners) {
            listener.onConnectionChanged(isOffline)
        }
    }

    fun addDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) BizLog.getInstance().info(TAG, "添加DiPush监听（动态注册）：${listener.javaClass.name}")
        addListenerWithHandler(listener)
    }

    fun removeDynamicListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) BizLog.getInstance().info(TAG, "移除DiPush监听（动态注册）：${listener.javaClass.name}")
        removeListenerInternal(listener)
    }

    /**
     * The result is Boolean from the set (true when newly added) or Unit for null, hence the Any
     * return type.
     */
    fun addOnStartPushListener(listener: ConnectionListener?): Any {
        return listener?.let {
            onStartPushListeners.add(it)
        } ?: Unit
    }

    fun removeOnStartPushListener(listener: ConnectionListener?): Any {
        return listener?.let {
            onStartPushListeners.remove(it)
        } ?: Unit
    }

    /** 注册有网的广播*/
    fun registerOnlineReceiver(receiver: BroadcastReceiver?): Unit? {
        // Returns null for a null receiver; otherwise subscribes it to the online action that
        // notifyConnected broadcasts.
        return receiver?.run {
            BroadcastUtil.registerReceiver(this, "action_link_state_online")
        }
    }

    /** 注册没网的广播接口*/
    fun registerOfflineReceiver(receiver: BroadcastReceiver?): Unit? {
        return receiver?.run {
            BroadcastUtil.registerReceiver(this, "action_link_state_offline")
        }
    }

    /**
     * Login goes through startPush(false), which checks isLoggedIn again. Logout stops before
     * destroying.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            startPush()
        } else {
            stopService()
            destroyService()
        }
    }

    /** Tells the app's receivers that the connection is up ("action_link_state_online"). */
    fun notifyConnected() {
        // This is the same action string that registerOnlineReceiver and registerReceiver
        // subscribe to.
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    // qg.PushService: what PushServiceProxy forwards here.
    private var userId: String? = null

    override fun stopPush() = stopService()

    /**
     * Only stored here. getClientId is the only reader and returns it whatever context and appKey
     * are passed.
     */
    override fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * This adds rather than replaces, so repeated calls accumulate listeners until
     * removeConnectionListener is called for each.
     */
    override fun setConnectionListener(listener: ConnectionListener?) {
        addOnStartPushListener(listener)
    }

    override fun removeConnectionListener(listener: ConnectionListener?) {
        removeOnStartPushListener(listener)
    }

    override fun sendMessage(protocol: MsgType, msg: Message): BigInteger = sendTypedMessage(protocol, msg)

    override fun sendRequest(command: Int, request: Message): BigInteger = sendMessage(command, request)

    override fun sendRawMessage(command: Int, msg: ByteArray?): BigInteger? = sendRawBytes(command, msg)

    override fun addPushListener(listener: AbsPushRcvDataListener?) = addDynamicListener(listener)

    override fun removePushListener(listener: AbsPushRcvDataListener?) = removeDynamicListener(listener)

    /**
     * resume and initialize both start without offline messages. reconnect and restartConnection
     * both reset. pause and stopPush both stop. release and destroy both destroy.
     */
    override fun resume() = startPush()

    override fun reconnect() = resetService()

    override fun restartConnection() = resetService()

    override fun pause() = stopService()

    override fun release() = destroyService()

    override fun destroy() = destroyService()

    override fun resetSession() = clearService()

    override fun initialize() = startPush()

    /**
     * isReady and isStarted both report only whether TPushManager is currently connected.
     */
    override fun isReady(): Boolean = isConnected()

    override fun isStarted(): Boolean = isConnected()

    override fun setLogEnabled(enabled: Boolean) = PushLog.setLevel(if (enabled) 3 else 8)

    /**
     * Subscribes only to the online action; offline notifications need registerOfflineReceiver.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?) {
        registerOnlineReceiver(receiver)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        // Null is ignored; otherwise the receiver is passed to BroadcastUtil, whichever action it
        // was registered for.
        receiver?.let { BroadcastUtil.unregisterReceiver(it) }
    }

    override fun getClientId(context: Context?, appKey: String?): String? = userId

    // The push SDK stand-in has no intents, push status, heartbeat switch, callbacks or response
    // listeners: these calls change nothing.
    override fun handleIntent(intent: Intent?) {}

    override fun handlePushMessage(message: PushMessage) {}

    override fun getPushStatus(): PushMessage? = null

    override fun setHeartbeatEnabled(enabled: Boolean) {}

    override fun addPushCallback(callback: PushCallback?) {}

    override fun removePushCallback(callback: PushCallback?) {}

    override fun addResponseListener(responseListener: ResponseListener<*>?) {}

    override fun removeResponseListener(responseListener: ResponseListener<*>?) {}

    /**
     * Loaded once into PUSH_HANDLER. wrapListener receives each listener before registration and
     * its result is what PushRecvDataManager holds. onListenerRemoved receives the original
     * listener after its registered form has been removed.
     */
    @ServiceInterface
    interface PushHandler {
        /** PushSdk调用PushRecvDataManager.addListener时的拦截器，返回实际注册的listener
         * @param listener 业务注册的listener
         * @return 返回业务实际注册的listener
         * */
        fun wrapListener(listener: AbsPushRcvDataListener): AbsPushRcvDataListener

        /**
         * @param listener 业务注销的listener
         * */
        fun onListenerRemoved(listener: AbsPushRcvDataListener)
    }

}
