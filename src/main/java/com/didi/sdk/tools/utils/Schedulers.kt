package com.didi.sdk.tools.utils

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

    @JvmStatic
    fun execute(task: () -> Unit) = background.execute(task)
}
