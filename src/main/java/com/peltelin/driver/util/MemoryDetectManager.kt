/*
 * Periodically reports the app's memory state as a tracked event while a remote config toggle
 * allows it. start() first cancels any running timer, then, if the toggle is on and the interval
 * is positive, creates a countdown whose finish reports memory and calls start() again, looping
 * until stop() clears mTimer.
 */
package com.peltelin.driver.util

import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.CountDownTask

object MemoryDetectManager {
    private val apolloToggle by lazy {
        ConfigCenter.getInstance().get("hhdriver_memory_detect_toggle")
    }

    /**
     * Read once, in seconds with a default of 60, and multiplied by 1000L below, so 60 gives a
     * 60000 ms countdown.
     */
    private val intervalTime : Int  by lazy {
        apolloToggle.getExperiment().getParam("polling_interval_time", 60)
    }

    private var mTimer: CountDownTask? = null

    @JvmStatic
    fun start() {
        stop()
        if (!apolloToggle.isAllowed() || intervalTime <= 0) {
            return
        }
        mTimer = object : CountDownTask(
            intervalTime * 1000L,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                reportMemoryState()
                // restart so the memory state is reported periodically
                start()
            }
        }.apply {
            start()
        }
    }

    @JvmStatic
    fun stop() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun reportMemoryState(){
        val pamaram = hashMapOf<String,Any?>()
        // Consumed memory is divided by 1024 while available and total are divided by 1048576, so
        // the three values use different scales.
        pamaram["consume_mem"] = CrashReportUtil.getConsumedMemory() / 1024.0
        pamaram["avail_mem"] = CrashReportUtil.getAvailableMemory() / 1048576.0
        pamaram["total_mem"] = CrashReportUtil.getTotalMemory() / 1048576.0
        pamaram["current_page_name"] = ContextProvider.getInstance().getCurrentActivity()?.javaClass?.canonicalName
        EventTracker.getInstance().trackEvent("tech_hh_app_memory_state_bt", pamaram)
    }
}
