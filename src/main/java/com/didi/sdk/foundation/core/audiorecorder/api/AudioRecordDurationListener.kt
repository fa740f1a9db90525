package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * Receives recording-duration updates; the duration arrives as a whole Int.
 */
interface AudioRecordDurationListener {

    /**
     * 录音时长变更回调
     * @param duration 录音时长
     */
    fun onRecordDurationChanged(duration: Int)
}
