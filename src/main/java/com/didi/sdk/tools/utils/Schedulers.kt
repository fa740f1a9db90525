/*
 * Collects the app's thread helpers: a cached pool for one-off background work, a lazily made
 * single-thread timer for repeating work, and posting to the main looper.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The app's background threads. */
object Schedulers {
    @JvmField
    val background: ExecutorService = Executors.newCachedThreadPool()

    /** Runs [task] on a background thread. */
    @JvmStatic
    fun submit(task: () -> Unit): Future<*> = background.submit(task)

    /**
     * Unlike submit, a failure here reaches the worker thread instead of being kept in a Future.
     */
    @JvmStatic
    fun execute(task: () -> Unit) = background.execute(task)

    /**
     * One thread runs every repeating task in turn, so a slow run delays the others, and a run
     * that throws stops that task's later runs.
     */
    private val timers by lazy { java.util.concurrent.Executors.newSingleThreadScheduledExecutor() }

    /** Runs [task] every [periodMillis], first after [initialDelayMillis]. */
    @JvmStatic
    fun scheduleAtFixedRate(task: Runnable, initialDelayMillis: Long, periodMillis: Long) =
        timers.scheduleAtFixedRate(task, initialDelayMillis, periodMillis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** Runs [block] on the main thread after [delayMillis]. */
    @JvmStatic
    fun runOnMain(block: () -> Unit, delayMillis: Long) {
        // A delay of zero still posts, so block runs later even when this is called on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
    }

    @JvmStatic
    fun runOnMain(block: () -> Unit) = runOnMain(block, 0L)

    /** Schedules [task] once on the main thread after [delayMillis], in place of an earlier schedule of it. */
    @JvmStatic
    fun scheduleDelayed(task: Runnable, delayMillis: Long) {
        n5.MainThreadHelper.removeCallbacks(task)
        n5.MainThreadHelper.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun cancelTask(task: Runnable) = n5.MainThreadHelper.removeCallbacks(task)

    /** Posts [task] to the main thread. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
