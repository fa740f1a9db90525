/*
 * start arms a one-shot timer on the main thread, and cancel disarms it once a reply arrives in
 * time. If the timer fires first, the callback hears a made-up error and isTimeOut turns true, so
 * a late reply can be told apart.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Fails a request that takes longer than [timeoutMillis]: its callback hears an error (errno -1),
 * and the answer that comes later is then seen as timed out.
 */
class TimeOutUtil(private val timeoutMillis: Long = TIMEOUT_MILLIS) {

    private val handler = Handler(Looper.getMainLooper())
    private var timedOut = false
    private var timer: Runnable? = null

    fun start(callback: NetRequestCallback<*>) {
        val task = Runnable {
            callback.onReceiveError(null, BaseNetResponse().apply { errno = -1; errmsg = "timeout" })
            // Set after the error is delivered and never cleared, so one instance serves one
            // request.
            timedOut = true
        }
        timer = task
        handler.postDelayed(task, timeoutMillis)
    }

    fun isTimeOut(): Boolean = timedOut

    fun cancel() {
        timer?.let { handler.removeCallbacks(it) }
        timer = null
    }

    companion object {
        const val TIMEOUT_MILLIS = 10_000L
    }
}
