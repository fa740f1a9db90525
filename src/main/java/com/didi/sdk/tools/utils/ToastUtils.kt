/*
 * Runs the task inline when already on the main thread, otherwise through
 * Schedulers.runOnUiThread.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.os.Looper

/** Runs toast work on the main thread while its context is alive. */
object ToastUtils {
    @JvmStatic
    fun runWithContext(context: Context?, task: Runnable) {
        // These checks run once, at the call, not when a posted task later runs.
        if (context == null || (context is Activity && context.isFinishing)) return
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Schedulers.runOnUiThread(task)
    }
}
