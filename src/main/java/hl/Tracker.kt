/*
 * Sends fixed-name tracking events through EventTracker, each with a parameter map built for that
 * call; a null id goes into the map as null.
 */
package hl

import com.didi.sdk.business.api.EventTracker

/** The state-detection rows' show and click events. */
object Tracker {
    @JvmStatic
    fun trackShow(type: Int, id: String?) {
        EventTracker.getInstance().trackEvent("hh_state_detection_item_sw", mapOf("type" to type, "id" to id))
    }

    @JvmStatic
    fun trackClick(type: Int, id: String?, text: String) {
        EventTracker.getInstance().trackEvent("hh_state_detection_item_ck", mapOf("type" to type, "id" to id, "text" to text))
    }
}

/** The low-activity card's show and click events. */
object MiveTroStats {
    fun show(type: Int, position: Int) {
        EventTracker.getInstance().trackEvent("hh_mivetro_card_sw", mapOf("type" to type, "position" to position))
    }

    fun click(type: Int, position: Int, content: String) {
        EventTracker.getInstance().trackEvent("hh_mivetro_card_ck", mapOf("type" to type, "position" to position, "content" to content))
    }
}
