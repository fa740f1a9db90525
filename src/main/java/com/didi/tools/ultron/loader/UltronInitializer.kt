/*
 * Records the loader's Config and announces the start: start() stores it, logs, reports
 * "tech_ultron_init" and calls every registered UltronLoadListener. init does this on the caller's
 * thread; initAsync does it on a new "ultron-init" thread, where the callback also runs. Each call
 * replaces config and notifies again.
 */
package com.didi.tools.ultron.loader

import android.content.Context
import logging.LogSink
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Starts the native-library loader with its log, report and toggle hooks; loading the libraries
 * themselves is the device's.
 */
object UltronInitializer {
    data class Config(
        val logSink: LogSink? = null,
        val listener: ResultReportListener? = null,
        val toggleListener: ToggleListener? = null
    )

    /**
     * Copy-on-write, so listeners may add or remove themselves during the callback loop; only
     * those registered before start() hear it.
     */
    private val listeners = CopyOnWriteArrayList<UltronLoadListener>()

    @Volatile
    var config: Config? = null
        private set

    fun init(context: Context, config: Config, initFinishedCallback: (() -> Unit)? = null) {
        start(config, async = false)
        initFinishedCallback?.invoke()
    }

    fun initAsync(context: Context, config: Config, initFinishedCallback: (() -> Unit)?) {
        thread(name = "ultron-init") {
            start(config, async = true)
            initFinishedCallback?.invoke()
        }
    }

    private fun start(config: Config, async: Boolean) {
        this.config = config
        config.logSink?.info("Ultron", "loader started, async: $async")
        config.listener?.onReport("tech_ultron_init", mapOf("async" to if (async) 1 else 0))
        listeners.forEach { it.onInitFinished(config) }
    }

    fun addListener(listener: UltronLoadListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: UltronLoadListener) {
        listeners.remove(listener)
    }
}
