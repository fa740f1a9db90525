package executor.log

import android.util.Log

/** The executor module's log. */
object Logger {
    private const val TAG = "TheOneExecutors"

    fun warn(msg: String) {
        Log.w(TAG, msg)
    }
}
