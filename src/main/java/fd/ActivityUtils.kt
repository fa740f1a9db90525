/*
 * Activity helpers called from Java as statics.
 */
package fd

import android.app.Activity

object ActivityUtils {
    /** Closes [activity] unless it is already closing. */
    @JvmStatic
    fun finish(activity: Activity) {
        // Skipped when finishing is already under way, so a second call does nothing.
        if (!activity.isFinishing) activity.finish()
    }
}
