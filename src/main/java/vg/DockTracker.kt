/*
 * Sends two dock analytics events, a click and a switch, each through the EventTracker singleton
 * with the same three string parameters.
 */
package vg

import com.didi.sdk.business.api.EventTracker
import annotations.ExportedApi

class DockTracker {
    companion object {

        @ExportedApi
        @JvmStatic
        fun trackDockClick(page:String, dock_status: String,dock_status_sub: String) {
            // The parameter keys match the argument names, and only the event name differs between
            // the two methods.
            EventTracker.getInstance().track("hh_dri_dock_ck", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }

        @ExportedApi
        @JvmStatic
        fun trackDockSwitch(page:String,dock_status: String,dock_status_sub: String) {
            EventTracker.getInstance().track("hh_dri_dock_sw", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }
    }
}
