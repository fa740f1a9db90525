/*
 * Contract through which a recognition task hands over the texts recognized for a process.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Hears what the voice assistant recognized for a process. */
interface IAssistantRecognizeCallback {
    fun onRecognized(processId: String?, robotId: Int, recognitionList: List<String?>)
}
