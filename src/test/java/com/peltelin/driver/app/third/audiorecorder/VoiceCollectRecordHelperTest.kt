/*
 * Checks that a serving recording started while voice collection runs is held back until
 * collection stops, but only while the check toggle is on.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import voicecollect.VoiceCollectRecorder

@RunWith(RobolectricTestRunner::class)
class VoiceCollectRecordHelperTest {
    private val service = AudioRecordService.getInstance()

    @Test
    fun servingRecordingWaitsForVoiceCollectionOnlyWhileTheCheckIsOn() {
        // Clears any recording left over, so isRecording starts false.
        service.stopRecord()
        VoiceCollectRecorder.start()

        Apollo.setToggle("hhdriver_voice_collect_check_logic_control", false, null)
        // With the toggle off, delayStartRecord declines to hold the recording back.
        assertFalse(VoiceCollectRecordHelper.delayStartRecord("trip"))

        Apollo.setToggle("hhdriver_voice_collect_check_logic_control", true, null)
        AudioRecordServingCacheManager.startRecord("trip")
        assertFalse(service.isRecording())

        // Stopping collection starts the held recording.
        VoiceCollectRecorder.stop()
        assertTrue(service.isRecording())
    }
}
