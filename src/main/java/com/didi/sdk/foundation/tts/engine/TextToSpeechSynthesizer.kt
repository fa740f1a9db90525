/*
 * Runs speech tasks on Android's TextToSpeech. synthesize stores a TtsSynthesizerListener under
 * the task id and queues the text with that id as the utterance id. The progress listener set in
 * init then finds the task by that id to forward start, audio, finish, stop and error.
 * queryTaskStatus reads the per-task statuses from a second map.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.publicutility.SpeechError
import kp.TaskLifecycleCallback
import java.util.concurrent.ConcurrentHashMap

/** The app's speech engine on Android's TextToSpeech: one utterance per task id. */
class TextToSpeechSynthesizer(context: Context) : SpeechSynthesizer {
    companion object {
        const val STATUS_NONE = 0
        const val STATUS_QUEUED = 1
        const val STATUS_SPEAKING = 2
        const val STATUS_FINISHED = 3
        const val STATUS_CANCELLED = 4
        const val STATUS_ERROR = 5
    }

    private var callback: TaskLifecycleCallback? = null
    /**
     * Entries live from synthesize until the engine's done, stop or error callback removes them.
     */
    private val tasks = ConcurrentHashMap<String, TtsSynthesizerListener>()
    private val statuses = ConcurrentHashMap<Int, Int>()
    private val engine = TextToSpeech(context.applicationContext, null)

    init {
        engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                update(utteranceId, STATUS_SPEAKING)
                tasks[utteranceId]?.onSpeechStart(this@TextToSpeechSynthesizer)
            }

            override fun onAudioAvailable(utteranceId: String, audio: ByteArray) {
                tasks[utteranceId]?.onSpeechProgressChanged(this@TextToSpeechSynthesizer, audio, audio.size)
            }

            override fun onDone(utteranceId: String) {
                update(utteranceId, STATUS_FINISHED)
                tasks.remove(utteranceId)?.onSpeechFinish(this@TextToSpeechSynthesizer)
            }

            override fun onStop(utteranceId: String, interrupted: Boolean) {
                update(utteranceId, STATUS_CANCELLED)
                tasks.remove(utteranceId)?.onCancel(this@TextToSpeechSynthesizer)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) = onError(utteranceId, TextToSpeech.ERROR)

            override fun onError(utteranceId: String, errorCode: Int) {
                update(utteranceId, STATUS_ERROR)
                tasks.remove(utteranceId)?.onError(this@TextToSpeechSynthesizer, SpeechError(errorCode, "TextToSpeech error"))
            }
        })
    }

    private fun update(utteranceId: String, status: Int) {
        // Utterance ids are task ids as text, so parsing gives the task id back; a non-numeric id
        // updates nothing.
        utteranceId.toIntOrNull()?.let { statuses[it] = status }
    }

    fun setListener(callback: TaskLifecycleCallback?) {
        this.callback = callback
    }

    /** Queues [text] as task [taskId]; false when the engine refuses it. */
    fun synthesize(text: String, taskId: Int, listener: TtsPlayer.Listener?): Boolean {
        val id = taskId.toString()
        // The listener is stored before speak so that an early onStart finds it. It keeps the
        // callback set at this moment, so a later setListener does not reach tasks already queued.
        tasks[id] = TtsSynthesizerListener(taskId, listener, callback)
        // QUEUE_ADD appends behind earlier utterances instead of cutting them off.
        if (engine.speak(text, TextToSpeech.QUEUE_ADD, null, id) != TextToSpeech.SUCCESS) {
            tasks.remove(id)
            statuses[taskId] = STATUS_ERROR
            return false
        }
        statuses[taskId] = STATUS_QUEUED
        return true
    }

    /**
     * Unknown ids report STATUS_NONE; reusing a task id overwrites its status and its listener.
     */
    fun queryTaskStatus(taskId: Int): Int = statuses[taskId] ?: STATUS_NONE

    fun stopSpeaking() {
        // The engine reports each dropped or interrupted utterance through onStop, which marks it
        // cancelled and calls onCancel.
        engine.stop()
    }
}
