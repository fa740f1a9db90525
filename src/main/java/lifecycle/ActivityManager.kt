/*
 * Registers itself as lifecycle callbacks once per Application. It then relays every activity
 * pause to all listeners, and relays the next resume to each listener once, dropping the listener
 * before the call.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.ContextProvider
import java.util.concurrent.CopyOnWriteArrayList

/** Tells each listener once: when an activity pauses, then when one resumes. */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    private val listeners = CopyOnWriteArrayList<ActivityEvents.ActivityListener>()
    private var registered: Application? = null

    fun addActivityListener(listener: ActivityEvents.ActivityListener) {
        val app = ContextProvider.getInstance().app
        // Registers again only when ContextProvider returns a different Application object than
        // last time.
        if (registered !== app) {
            app.registerActivityLifecycleCallbacks(this)
            registered = app
        }
        listeners.add(listener)
    }

    /**
     * A listener hears every pause until it is removed at the next resume.
     */
    override fun onActivityPaused(activity: Activity) = listeners.forEach { it.onBefore(activity) }

    override fun onActivityResumed(activity: Activity) {
        // The copy-on-write list iterates a snapshot, so removing during the loop is allowed, and
        // a listener added inside onAfter waits for a later resume.
        listeners.forEach {
            listeners.remove(it)
            it.onAfter(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE = ActivityManager()

        @JvmStatic
        fun instance() = INSTANCE
    }
}
