/*
 * Checks that the memory detector, once started with its toggle on, tracks one memory-state event
 * per polling interval. Each event carries consumed, available and total memory.
 */
package com.peltelin.driver.util

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryDetectManagerTest {
    @After
    fun tearDown() {
        MemoryDetectManager.stop()
        Apollo.setToggle("hhdriver_memory_detect_toggle", false, null)
    }

    @Test
    fun reportsMemoryStateEachIntervalWhileTheToggleAllows() {
        Apollo.setToggle("hhdriver_memory_detect_toggle", true, mapOf("polling_interval_time" to 2))
        // Counting from here leaves out events tracked before start.
        val before = Omega.getTrackedEvents().size
        MemoryDetectManager.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        val reports = Omega.getTrackedEvents().drop(before).filter { it.eventId == "tech_hh_app_memory_state_bt" }
        // With a 2 s interval, 5 s of idling gives reports at 2 s and 4 s, so none is sent at
        // start.
        assertEquals(2, reports.size)
        assertTrue(reports[0].attrs.keys.containsAll(listOf("consume_mem", "avail_mem", "total_mem")))
    }
}
