/*
 * Holds a single check used before asking for permissions: skip when the context provider reports
 * no current Activity.
 */
package com.didi.sdk.foundation.tools

import com.didi.sdk.business.api.ContextProvider

object ToolUtils {
    /** A permission is not asked for while no Activity is in front to ask from. */
    @JvmStatic
    fun shouldSkipPermissionRequest(): Boolean = ContextProvider.getInstance().getCurrentActivity() == null
}
