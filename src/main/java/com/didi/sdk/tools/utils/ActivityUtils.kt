/*
 * Holds a single check: an Activity counts as gone when it is null, finishing or destroyed.
 */
package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityUtils {

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isDestroyed(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
