/*
 * Contract for an audio source that reports whether it is recording.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Where the assistant's audio comes from. */
interface IVoiceDataSource {
    fun isRecording(): Boolean
}
