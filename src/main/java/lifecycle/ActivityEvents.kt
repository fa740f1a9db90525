/*
 * Serves only as a holder for the ActivityListener callback type that ActivityManager calls.
 */
package lifecycle

import android.app.Activity

class ActivityEvents {
    /** Hears the next time an activity goes away ([onBefore]) and one comes back ([onAfter]). */
    interface ActivityListener {
        fun onBefore(activity: Activity?)
        fun onAfter(activity: Activity?)
    }
}
