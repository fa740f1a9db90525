/*
 * Each time pageType is read, finds the visible fragment on the current Activity and asks
 * HomeTrackUtil for its page name.
 */
package com.didi.sdk.business.api

import com.didi.sdk.business.core.home.util.HomeTrackUtil

/** The type of the page the driver sees now. */
class PageInfoProvider private constructor() {

    /** The page type of the current screen's visible fragment (see [HomeTrackUtil.resolvePageName]). */
    val pageType: String?
        get() {
            // Takes the last visible fragment in the manager's list; with no Activity or no
            // visible fragment, null is passed on.
            val fragment = ContextProvider.getInstance().currentActivity
                ?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }
            return HomeTrackUtil.resolvePageName(fragment)
        }

    companion object {
        private val INSTANCE = PageInfoProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
