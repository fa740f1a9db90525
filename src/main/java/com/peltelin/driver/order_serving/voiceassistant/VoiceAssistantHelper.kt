/*
 * Gives callers null-tolerant access to voice recognition tasks. createTask builds an
 * AssistantRecognizeTask and runs init() before returning it, so callers receive an initialised
 * task. The update, callback-flag and release calls forward to the task only when it is non-null,
 * so a missing task turns them into silent no-ops.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {
    
    const val TAG = "VoiceAssistantHelper -> "
    
    fun createTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // The value returned by init() is handed back, so it must be an IAssistantRecognizeTask.
        return AssistantRecognizeTask(callback = callback).init()
    }

    fun updateRecognition(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?,
    ) {
        // Every argument is passed through unchanged, including a null processId or
        // recognitionList.
        task?.update(
            timestamp = timestamp,
            processId = processId,
            priority = priority,
            recognizeTime = recognizeTime,
            robotId = robotId,
            recognitionList = recognitionList,
        )
    }

    fun setNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    fun voiceDataSource(): IVoiceDataSource? {
        // The result may be null, and no fallback source is substituted.
        return DefaultAudioSource.dataSource()
    }
}
