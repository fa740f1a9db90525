/*
 * Adds update, which feeds a task a recognition list along with its timestamp, process, priority
 * and robot fields.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {

    fun update(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?,
    )
}
