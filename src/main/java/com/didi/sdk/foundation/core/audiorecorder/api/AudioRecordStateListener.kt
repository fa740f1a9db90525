/*
 * Defines the four recording-state callbacks the dispatcher calls, one notify method for each.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Hears the trip recording start, pause, resume and stop. */
interface AudioRecordStateListener {
    fun onAudioRecordStart()

    fun onAudioRecordPause()

    fun onAudioRecordResume()

    fun onAudioRecordStop()
}
