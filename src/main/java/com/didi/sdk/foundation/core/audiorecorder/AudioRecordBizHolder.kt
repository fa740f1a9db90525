/*
 * Gathers, as one process-wide object, what the recorder's parts share: one listener dispatcher, a
 * logger, lazily built record flags and a tracker for microphone-dialog events. The static getters
 * give Java callers the same dispatcher and logger, and context() reads the application context at
 * each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

/** What the recorder's parts share: its listeners, record flags, log and tracking. */
object AudioRecordBizHolder {
    private val dispatcher = AudioRecordListenerDispatcher()
    private val logger = RecordLogger()

    /**
     * Built on first read and kept afterward; nothing builds it before then.
     */
    val recordFlags: RecordFlags by lazy { `AudioRecordBizHolder$_recordFlags$2`.INSTANCE.invoke() }

    val tracker = RecordTracker()

    @JvmStatic
    fun bizManagers(): AudioRecordListenerDispatcher = dispatcher

    @JvmStatic
    fun logger(): RecordLogger = logger

    @JvmStatic
    fun context(): Context = ContextProvider.getInstance().appContext

    class RecordLogger {
        fun log(msg: String, throwable: Throwable? = null) {
            // A throwable switches the message to error level with the throwable attached; without
            // one the message goes out as info.
            if (throwable == null) Logger.getInstance().info(msg) else Logger.getInstance().error(msg, throwable)
        }

        fun info(msg: String) = Logger.getInstance().info(msg)
    }

    /** Tracks the microphone dialogs: shown, which button, and the trip-check timeout. */
    class RecordTracker {
        /**
         * Both dialog events carry the scene number and a flag as map parameters, named scene and
         * either shown or go_settings.
         */
        fun trackDialogShown(scene: Int, shown: Boolean) =
            EventTracker.getInstance().trackEvent("hh_mic_permission_dialog_sw", mapOf("scene" to scene, "shown" to shown))

        fun trackClick(scene: Int, goSettings: Boolean) =
            EventTracker.getInstance().trackEvent("hh_mic_permission_dialog_ck", mapOf("scene" to scene, "go_settings" to goSettings))

        fun onTripDialogTimeout() = EventTracker.getInstance().trackEvent("hh_mic_permission_trip_dialog_timeout")
    }
}
