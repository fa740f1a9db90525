package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * The lifecycle callbacks take a nullable Activity, so implementations must handle being called
 * without one.
 */
public interface RNContainer {
    /** Given an error view delegate to show the error view with custom rendering. */
    public fun showErrorView(errorViewDelegate: ErrorViewDelegate)

    /**
     * Provides native page information of current tab.
     *
     * This is used to communicate with RN side. These information is necessary for RN to know
     * minimum about what is running on the native side. In case some developers changed data
     * representation on native side, this can serve as a simple protocol for RN to sync up on
     * these data change.
     */
    public fun acquirePageInfo(): JSONObject

    /**
     * Try to reload current tab. This might recreate RN runtime in the new bridgeless architecture.
     * But this should not change the pending data if possible.
     *
     * @param reason why the reload is requested
     * @return true if the reload succeeded; false otherwise
     */
    public fun reload(context: Context, reason: String): Boolean

    /** Invoked when reactRootView is deattached / unregistered. */
    public fun onDestroy(activity: Activity?): Unit

    /**
     * The activity may be null here, so it must be checked before use.
     */
    public fun onPause(activity: Activity?): Unit

    /**
     * Same nullable-activity rule as onPause applies.
     */
    public fun onResume(activity: Activity?): Unit
}
