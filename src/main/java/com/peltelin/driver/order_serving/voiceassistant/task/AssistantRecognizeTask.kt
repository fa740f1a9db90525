/*
 * Gates each update with three pieces of state. released is set by init and release, needCallback
 * is set from outside, and lastTimestamp holds the newest timestamp accepted. update checks them
 * in that order.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * One recognition of the voice assistant: each update with a newer timestamp replaces the last and
 * is told to the callback while callbacks are wanted; after release it hears nothing.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {

    private var needCallback = true
    /**
     * Starts released, so updates that arrive before init are dropped.
     */
    private var released = true
    private var lastTimestamp = Long.MIN_VALUE

    override fun init(): IAssistantRecognizeTask = apply { released = false }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }

    override fun update(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?) {
        // Equal timestamps pass: after 100, an update at 99 is dropped and one at 100 is
        // delivered.
        if (released || timestamp < lastTimestamp) return
        // Recorded even when no callback is wanted, so muted updates still raise the floor for
        // later ones.
        lastTimestamp = timestamp
        if (needCallback) callback.onRecognized(processId, robotId, recognitionList.orEmpty())
    }

    override fun release() {
        released = true
    }
}
