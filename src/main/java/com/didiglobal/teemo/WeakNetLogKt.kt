/*
 * Supplies the shared WeakNet log tag and private helpers that read uptime milliseconds and
 * forward debug or error messages to teemolog.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import teemolog.Log

internal const val tag = "WeakNet"

private fun nowMillis(): Long {
    // Uptime excludes deep sleep and is unaffected by wall-clock changes.
    return SystemClock.uptimeMillis()
}

private fun logDebug(content: String) {
    Log.debug(tag, content)
}

private fun logError(content: String, t: Throwable? = null) {
    Log.error(tag, content, t)
}
