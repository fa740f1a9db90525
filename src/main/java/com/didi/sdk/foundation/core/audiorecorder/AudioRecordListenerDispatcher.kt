/*
 * Fans recorder and app events out to listeners. Each of ten kinds keeps its own collection, built
 * lazily on first use, with a register, an unregister and one or more notify methods. A notify
 * call runs every listener on the caller's thread, in the collection's order, with no queueing or
 * error handling, so an exception from one listener stops the rest and reaches the caller. No
 * locking happens here; callers decide the thread.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/** The recorder's listeners, one set per kind: added, told of each event, and removed. */
class AudioRecordListenerDispatcher {
    /**
     * Each collection is created on its first read, so a notify with no listener ever registered
     * creates an empty one and calls nothing.
     */
    private val _recordStateListeners by lazy { `AudioRecordListenerDispatcher$_recordStateListeners$2`.INSTANCE.invoke() }
    private val _recordDurationListeners by lazy { `AudioRecordListenerDispatcher$_recordDurationListeners$2`.INSTANCE.invoke() }
    private val _recordErrorListeners by lazy { `AudioRecordListenerDispatcher$_recordErrorListeners$2`.INSTANCE.invoke() }
    private val _audioUploadListeners by lazy { `AudioRecordListenerDispatcher$_audioUploadListeners$2`.INSTANCE.invoke() }
    private val _ttsListeners by lazy { `AudioRecordListenerDispatcher$_ttsListeners$2`.INSTANCE.invoke() }
    private val _loginStateListeners by lazy { `AudioRecordListenerDispatcher$_loginStateListeners$2`.INSTANCE.invoke() }
    private val _onlineStateListeners by lazy { `AudioRecordListenerDispatcher$_onlineStateListeners$2`.INSTANCE.invoke() }
    private val _orderOrStateListeners by lazy { `AudioRecordListenerDispatcher$_orderOrStateListeners$2`.INSTANCE.invoke() }
    private val _servingStateListeners by lazy { `AudioRecordListenerDispatcher$_servingStateListeners$2`.INSTANCE.invoke() }
    private val _micPermissionChangedListeners by lazy { `AudioRecordListenerDispatcher$_micPermissionChangedListeners$2`.INSTANCE.invoke() }

    /**
     * Register and unregister return what the collection's add and remove return; the state
     * listener hears four events, with one notify method each.
     */
    fun registerAudioRecordStateListener(listener: AudioRecordStateListener) = _recordStateListeners.add(listener)
    fun unregisterAudioRecordStateListener(listener: AudioRecordStateListener) = _recordStateListeners.remove(listener)
    /**
     * Start, pause, resume and stop are told independently; nothing here checks their order, so
     * the caller must send them in a sensible sequence.
     */
    fun notifyRecordStart() = _recordStateListeners.forEach { it.onAudioRecordStart() }
    fun notifyRecordPause() = _recordStateListeners.forEach { it.onAudioRecordPause() }
    fun notifyRecordResume() = _recordStateListeners.forEach { it.onAudioRecordResume() }
    fun notifyRecordStop() = _recordStateListeners.forEach { it.onAudioRecordStop() }

    fun registerAudioRecordDurationListener(listener: AudioRecordDurationListener) = _recordDurationListeners.add(listener)
    fun unregisterAudioRecordDurationListener(listener: AudioRecordDurationListener) = _recordDurationListeners.remove(listener)
    /**
     * The duration goes to every listener unchanged; its unit and interval are whatever the caller
     * uses.
     */
    fun notifyRecordDuration(duration: Int) = _recordDurationListeners.forEach { it.onRecordDurationChanged(duration) }

    fun registerAudioRecordErrorListener(listener: AudioRecordErrorListener) = _recordErrorListeners.add(listener)
    fun unregisterAudioRecordErrorListener(listener: AudioRecordErrorListener) = _recordErrorListeners.remove(listener)
    /**
     * Each error listener gets the code as given; no mapping or filtering happens here.
     */
    fun notifyRecordError(errCode: Int) = _recordErrorListeners.forEach { it.onRecordError(errCode) }

    fun registerAudioUploadListener(listener: AudioRecordUploadListener) = _audioUploadListeners.add(listener)
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) = _audioUploadListeners.remove(listener)
    /**
     * Each upload listener gets the file name and the success flag; a failed upload is this same
     * call with success false.
     */
    fun notifyUploaded(fileName: String, success: Boolean) = _audioUploadListeners.forEach { it.onAudioRecordUploaded(fileName, success) }

    fun registerTtsListener(listener: TtsListener) = _ttsListeners.add(listener)
    fun unregisterTtsListener(listener: TtsListener) = _ttsListeners.remove(listener)
    /**
     * Start and finish both carry the spoken text, so a listener can match a finish to its start.
     */
    fun notifyTtsStart(text: String) = _ttsListeners.forEach { it.onTtsStart(text) }
    fun notifyTtsFinish(text: String) = _ttsListeners.forEach { it.onTtsFinish(text) }

    fun registerLoginStateListener(listener: LoginStateChangedListener) = _loginStateListeners.add(listener)
    fun unregisterLoginStateListener(listener: LoginStateChangedListener) = _loginStateListeners.remove(listener)
    /**
     * Login, online and serving changes each go to their own collection, so a listener registered
     * for one kind hears nothing of the others.
     */
    fun notifyLoginStateChanged(isLogin: Boolean) = _loginStateListeners.forEach { it.onLoginStateChanged(isLogin) }

    fun registerOnlineStateListener(listener: OnlineStateChangedListener) = _onlineStateListeners.add(listener)
    fun unregisterOnlineStateListener(listener: OnlineStateChangedListener) = _onlineStateListeners.remove(listener)
    /**
     * Both flags go to each listener unchanged; this layer draws no meaning from
     * triggeredBySetOnline.
     */
    fun notifyOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) =
        _onlineStateListeners.forEach { it.onOnlineStateChanged(isOnline, triggeredBySetOnline) }

    fun registerOrderStateListener(listener: OrderOrStateChangedListener) = _orderOrStateListeners.add(listener)
    fun unregisterOrderStateListener(listener: OrderOrStateChangedListener) = _orderOrStateListeners.remove(listener)
    /**
     * The order object is passed as it is; listeners read isFinished and canRecord from it
     * themselves.
     */
    fun notifyOrderOrStateChanged(order: BizOrder) = _orderOrStateListeners.forEach { it.onOrderOrStateChanged(order) }

    fun registerServingStateListener(listener: TravelServingStateChangedListener) = _servingStateListeners.add(listener)
    fun unregisterServingStateListener(listener: TravelServingStateChangedListener) = _servingStateListeners.remove(listener)
    /**
     * A serving change carries only the flag; the order itself arrives through
     * notifyOrderOrStateChanged.
     */
    fun notifyServingStateChanged(isServing: Boolean) = _servingStateListeners.forEach { it.onTravelServingStateChanged(isServing) }

    fun registerMicPermissionChangedListener(listener: MicPermissionCheckCallback) = _micPermissionChangedListeners.add(listener)
    fun unregisterMicPermissionChangedListener(listener: MicPermissionCheckCallback) = _micPermissionChangedListeners.remove(listener)
    /**
     * Granted and denied share one collection, so each listener hears exactly one of the two per
     * notify call.
     */
    fun notifyMicGranted() = _micPermissionChangedListeners.forEach { it.onPermissionGranted() }
    fun notifyMicDenied() = _micPermissionChangedListeners.forEach { it.onPermissionDenied() }
}
