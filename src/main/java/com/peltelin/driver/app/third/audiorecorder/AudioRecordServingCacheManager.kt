/*
 * Routes each start request through the voice-collection check. When the check returns true it has
 * taken over and nothing starts here; otherwise recording starts at once.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService

/** Starts the in-trip recording, after a running voice collection when the check asks for that. */
object AudioRecordServingCacheManager {
    fun startRecord(type: String) {
        if (VoiceCollectRecordHelper.delayStartRecord(type)) {
            return
        }
        AudioRecordService.getInstance().startRecord(type)
    }
}
