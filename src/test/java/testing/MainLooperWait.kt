/*
 * Test helper for waiting on results that background work hands back through the main looper.
 */
package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [what] holds or five seconds pass, for answers that arrive from other threads. */
fun waitFor(what: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    // On timeout it returns silently, so the caller must still assert the condition afterwards.
    while (!what() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
