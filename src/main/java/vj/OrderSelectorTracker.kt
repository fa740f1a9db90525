/*
 * Reports order-selector analytics events. Each static method builds a fresh parameter map from
 * its arguments and hands it, with a fixed event name, to the EventTracker singleton. The methods
 * share no state and need no call order, and JvmStatic exposes them to Java as static calls.
 * Nullable session and order ids are stored as they are, so a null reaches the tracker as a null
 * map value.
 */
package vj

import com.didi.sdk.business.api.EventTracker
import annotations.ExportedApi
import java.util.HashMap

class OrderSelectorTracker {
    companion object {
        //选单页
        const val ORDER_SELECTOR_PAGE = "order_selector"
        //抢单页-秒拍单列表页
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"
        //抢单页-秒拍订单拦截页
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

        @ExportedApi
        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val args: MutableMap<String, Any?> = HashMap()
            args["session_id"] = sessionId
            // The page entry is a fixed label literal, which trackSortConfirm and trackCardSwitch
            // send as well.
            args["page"] = "选单大厅"
            EventTracker.getInstance().track("hh_choose_order_sort_icon_ck", args)
        }
        @ExportedApi
        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            val args: MutableMap<String, Any?> = HashMap()
            args["session_id"] = sessionId
            args["sort_name"] = sortName
            args["page"] = "选单大厅"
            EventTracker.getInstance().track("hh_choose_order_sort_confirm_ck", args)
        }
        @ExportedApi
        @JvmStatic
        fun trackRefresh() {
            // Uses trackEvent with only the event name, so no session id or other parameters are
            // sent.
            EventTracker.getInstance().trackEvent("hh_choose_order_refresh_ck")
        }
        @ExportedApi
        @JvmStatic
        fun trackCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val args: MutableMap<String, Any?> = HashMap()
            args["session_id"] = sessionId
            args["order_id"] = orderId
            // The dispatch type Int is boxed into the map under the key module.
            args["module"] = orderDispatchType
            EventTracker.getInstance().track("hh_choose_order_card_pick_ck", args)
        }
        @ExportedApi
        @JvmStatic
        fun trackCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val args: MutableMap<String, Any?> = HashMap()
            args["session_id"] = sessionId
            args["order_id"] = orderId
            args["module"] = orderDispatchType
            args["page"] = "选单大厅"
            EventTracker.getInstance().track("hh_choose_order_card_sw", args)
        }
        @ExportedApi
        @JvmStatic
        fun trackPageShow(sessionId: String?) {
            val args: MutableMap<String, Any?> = HashMap()
            args["session_id"] = sessionId
            // The page-show event carries only the session id, with no page label.
            EventTracker.getInstance().track("hh_choose_order_pg_sd", args)
        }
        @ExportedApi
        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            val args: MutableMap<String, Any?> = HashMap()
            args["session_id"] = sessionId
            // status is sent as the raw Int the caller passes, and no range is checked here.
            args["status"] = status
            EventTracker.getInstance().track("hh_choose_order_pg_sw", args)
        }
    }
}
