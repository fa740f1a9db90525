/*
 * Sends one hh_receive_msg_sw tracking event per received dispatch message. The event carries the
 * message's id, status and filter flag.
 */
package lh

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.tools.utils.TextUtil
import java.util.HashMap

object DispatchReceiveReporter {

    fun report(
        dispatchId: String?, dispatchStatus: Int?, isFilter: Int,
        currentDispatchId: String?, currentDispatchStatus: Int?
    ) {
        val param = HashMap<String, Any?>()
        param["dispatch_id"] = dispatchId
        param["dispatch_status"] = dispatchStatus
        param["is_filter"] = isFilter
        // The current dispatch id and status are added only when present. An empty id or a null
        // status is left out of the map rather than sent.
        if (!TextUtil.isEmpty(currentDispatchId)) {
            param["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            param["current_dispatch_status"] = currentDispatchStatus
        }
        EventTracker.getInstance().trackEvent("hh_receive_msg_sw", param)
    }
}
