/*
 * Runs DNS work on one lazily created background thread. A task that throws sets HttpDnsManager's
 * thread-error flag, then logs the error and reports it with the milliseconds elapsed since
 * timeSinceInit.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import lollylog.Log

private const val tag = "manager"

/**
 * A single worker means submitted tasks run one at a time, in submission order.
 */
private val dnsExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

internal fun runInDnsThread(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        kotlin.runCatching(run)
            .onFailure {
                HttpDnsManager.run {
                    markThreadError(true)
                    // Logging and tracking are wrapped again, so a failure while reporting is
                    // swallowed here.
                    kotlin.runCatching {
                        Log.e(tag, "thread error", it)
                        Omega.trackEvent("tech_lolly_dns_thread_error", hashMapOf<String, Any?>(
                            "thread_error" to it.message,
                            "after_init" to System.currentTimeMillis() - timeSinceInit))
                    }
                }
            }
    })
}
