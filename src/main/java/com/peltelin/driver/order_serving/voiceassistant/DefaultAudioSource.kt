/*
 * Gives the voice assistant one shared data source whose isRecording asks AudioRecordService on
 * every call; dataSource always returns that same object.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/** The assistant's audio: the trip recorder's. */
object DefaultAudioSource {
    private val source = object : IVoiceDataSource {
        override fun isRecording() = AudioRecordService.getInstance().isRecording
    }

    fun dataSource(): IVoiceDataSource? = source
}
