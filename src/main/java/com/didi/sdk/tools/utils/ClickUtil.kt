/*
 * Guard and isFastClick share one timestamp.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

object ClickUtil {
    /** The same rule for callers that name the guard. */
    object Guard {
        @JvmStatic
        fun isFastClick(): Boolean = ClickUtil.isFastClick()
    }

    private const val INTERVAL_MS = 500L
    private var lastClick = 0L

    /** True for a click that comes within half a second of the last one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // The first call is never fast, and every call moves lastClick, so clicks at 1000 ms and
        // 1300 ms make the second one fast.
        val fast = lastClick != 0L && now - lastClick in 0 until INTERVAL_MS
        lastClick = now
        return fast
    }
}
