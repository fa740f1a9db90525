/*
 * Turns the SpeechSynthesizer events of one task into calls on a TaskLifecycleCallback and a
 * TtsPlayer.Listener, both nullable, each tagged with the taskId given at construction. Start and
 * progress reach only the lifecycle callback, while finish, cancel and error reach both. Pause,
 * resume, new data, synthesize-finish and start-working events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import kp.Logger2
import kp.TaskLifecycleCallback

class TtsSynthesizerListener(private val taskId: Int, private val listener: TtsPlayer.Listener?, private var taskLifecycleCallback: TaskLifecycleCallback?) : SpeechSynthesizerListener {

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onStart(taskId)
    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {}

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {}

    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onFinish(taskId)
        listener?.onFinish(taskId)
    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        taskLifecycleCallback?.onProgress(taskId, bytes, len)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {}

    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        taskLifecycleCallback?.onCancel(taskId)
        // Cancel is reported to the listener as onFinish, so it sees the same end signal whether
        // speech completed or was cancelled.
        listener?.onFinish(taskId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // The task id and error are logged before either callback runs.
        Logger2.log("DSpeechSynthesizer->onError: $taskId~ $speechError")
        taskLifecycleCallback?.onError(taskId)
        listener?.onError(taskId)
    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {}

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {}
}
