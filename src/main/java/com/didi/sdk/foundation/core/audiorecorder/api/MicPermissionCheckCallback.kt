/*
 * Defines the two answers the permission fragment and the dispatcher give about the microphone.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/** Hears whether the microphone may be used. */
interface MicPermissionCheckCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
