/*
 * Creates the main-looper handler on first use and returns that same handler afterward.
 */
package threads

import android.os.Handler
import android.os.Looper

/** The app's main-thread handler. */
object HandlerHolder {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler
}
