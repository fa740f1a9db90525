/*
 * Writes the executor module's messages to Logcat at info, warn or error level, all under one tag.
 */
package executor.log

import android.util.Log

/** The executor module's log. */
object Logger {
    /**
     * Filter Logcat by this tag to see these messages.
     */
    private const val TAG = "TheOneExecutors"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
