/*
 * Each activity owns one ScanController whose paused flag starts false and changes only through
 * pause and resume. Nothing here ties the flag to the activity lifecycle.
 */
package com.didi.sdk.foundation.qrscan

import androidx.fragment.app.FragmentActivity

/** The QR scan screen: its scan controller pauses and resumes the scan. */
open class CaptureExtendActivity : FragmentActivity() {

    private val scanController = ScanController()

    fun getScanController(): ScanController = scanController

    class ScanController {
        private var paused = false

        fun isPaused(): Boolean = paused

        fun pause() {
            paused = true
        }

        fun resume() {
            paused = false
        }
    }
}
