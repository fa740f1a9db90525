/*
 * Posts and cancels delayed tasks on one shared main-looper Handler; null tasks are ignored, and
 * removal matches only the same Runnable instance.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

object UiThreadUtil {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable?, delayMillis: Long) {
        task?.let { handler.postDelayed(it, delayMillis) }
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable?) {
        task?.let { handler.removeCallbacks(it) }
    }
}
