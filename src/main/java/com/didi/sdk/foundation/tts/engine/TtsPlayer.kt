/*
 * Keeps one lazily created TextToSpeechSynthesizer and forwards speak, stop and status queries to
 * it, attaching the shared TaskLifecycleCallback. init must run before the first speak, because
 * speak builds the synthesizer from the stored context.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import kp.TaskLifecycleCallback

object TtsPlayer {

    private lateinit var mContext: Context

    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    private var speechEngine: TextToSpeechSynthesizer? = null

    private var listener: TaskLifecycleCallback? = null

    fun setCallback(callback: TaskLifecycleCallback?) {
        listener = callback
        // If no synthesizer exists yet, speak attaches the stored callback when it creates one.
        speechEngine?.setListener(listener)
    }

    fun queryStatus(taskId: Int): Int? {
        // runCatching turns any exception into null, so null means either no synthesizer or a
        // failed query.
        return runCatching { speechEngine?.queryTaskStatus(taskId) }.getOrNull()
    }

    fun speak(text: String, taskId: Int, listener: Listener): Boolean {
        // The first call creates and keeps the synthesizer, and later calls reuse it.
        return (speechEngine ?: TextToSpeechSynthesizer(mContext).also {
            it.setListener(this@TtsPlayer.listener)
            speechEngine = it
        }).synthesize(text, taskId, listener)
    }

    fun stop() =
        runCatching { speechEngine?.stopSpeaking() }.getOrNull()

    interface Listener {

        /**
         * Called when the task starts
         */
        fun onStart(taskId: Int)

        /**
         * Called when the speech finishes or is cancelled
         */
        fun onFinish(taskId: Int)

        /**
         * Speech synthesizer call onError callback
         */
        fun onError(taskId: Int)

    }
}
