/*
 * Forwards sign-flow events to EventTracker; trackFail builds its own map holding channel_id and
 * err_msg, which may be null.
 */
package md

import android.content.Context
import com.didi.sdk.business.api.EventTracker

/** The sign flow's tracking events. */
object SignTracker {
    @JvmStatic
    fun track(context: Context?, event: String, params: Map<String, Any>?) {
        EventTracker.getInstance().trackEvent(event, params)
    }

    @JvmStatic
    fun trackFail(channelId: Int, errMsg: String?) {
        EventTracker.getInstance().trackEvent("kf_free_code_sign_fail", mapOf("channel_id" to channelId, "err_msg" to errMsg))
    }
}
