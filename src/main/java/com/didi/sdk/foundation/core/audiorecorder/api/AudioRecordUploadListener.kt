/*
 * Defines the upload-result callback the dispatcher calls with the file name and outcome.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Hears how the upload of a trip recording ended. */
interface AudioRecordUploadListener {
    fun onAudioRecordUploaded(fileName: String, success: Boolean)
}
