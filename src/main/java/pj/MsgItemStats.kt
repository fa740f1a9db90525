/*
 * Sends one tracking event for a message item, with the page and the statistics content as
 * optional parameters.
 */
package pj

import com.didi.sdk.business.api.EventTracker
import annotations.ExportedApi

object MsgItemStats {
    private const val EVENT_ID_PREFIX = "hh_"

    @ExportedApi
    @JvmStatic
    fun report(page: String?, statisticsContent: String?) {
        // Null arguments are left out of the map rather than sent as empty values.
        val params = HashMap<String, String>().apply {
            page?.let { put("page", it) }
            statisticsContent?.let { put("statistics_content", it) }
        }

        EventTracker.instance().trackEvent("${EVENT_ID_PREFIX}msg_item_sw", params)
    }
}
