/*
 * Builds analytics events for the drop-off map page and the suggestion tips bar, and sends each
 * one through Omega.trackEvent. Every method creates a fresh HashMap and fills it from the
 * PoiSelectParam and its own arguments, putting an empty string wherever a nullable value is null.
 * It then emits a single named event. No state is kept between calls, so the methods can be called
 * in any order. The two constants give named values for the dropoffMapPageType argument.
 */
package tc0

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class DropoffMapPage {

    companion object {

        //地图滑动
        @JvmStatic
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3

        //地图点选
        @JvmStatic
        val DROPOFF_MAP_PAGE_TYPE_POINT = 2


        fun trackPageEnter(param: PoiSelectParam<*, *>) {
            val paramMap = HashMap<String, Any>()
            // If the callback or the uid is null, "" is used instead, so the map never holds a
            // null value.
            paramMap["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_en", paramMap)
        }

        /**
         * This is the only method that accepts a null param; in that case passenger_id is sent as
         * "".
         */
        fun trackPageDuration(param: PoiSelectParam<*, *>?, duration: Long) {
            val paramMap = HashMap<String, Any>()
            paramMap["passenger_id"] = param?.getUserInfoCallback?.getUid() ?: ""
            // Integer duration is divided by a float, so 2500 becomes 2.5f rather than being
            // truncated to 2.
            paramMap["pub_page_duration"] = duration / 1000f
            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", paramMap)
        }

        /**
         * dropoffId and dropoffName are non-null and sent unchanged; the nullable poi and search
         * fields become "" when null.
         */
        fun trackDropoffConfirm(param: PoiSelectParam<*, *>, dropoffMapPageType: Int, poiId: String?, poiName: String?, dropoffId: String, dropoffName: String, searchId: String?) {
            val paramMap = HashMap<String, Any>()
            paramMap["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""
            paramMap["dropoff_map_page_type"] = dropoffMapPageType
            paramMap["poi_id"] = poiId ?: ""
            paramMap["poi_name"] = poiName ?: ""
            paramMap["dropoff_id"] = dropoffId
            paramMap["dropoff_name"] = dropoffName
            paramMap["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", paramMap)
        }

        fun trackPoiClick(param: PoiSelectParam<*, *>, dropoffMapPageType: Int, type: Int, poiId: String?, poiName: String?, query: String?, searchId: String?) {
            val paramMap = HashMap<String, Any>()
            paramMap["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""
            paramMap["dropoff_map_page_type"] = dropoffMapPageType
            paramMap["click_type"] = type
            paramMap["poi_id"] = poiId ?: ""
            paramMap["poi_name"] = poiName ?: ""
            paramMap["query"] = query ?: ""
            paramMap["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", paramMap)
        }

        /**
         * Unlike the other dropoff events, this one also sends caller_id. Every field here is a
         * String, blanked when null.
         */
        fun trackDropoffMove(param: PoiSelectParam<*, *>, pinCurrentDropoffId: String?, pinCurrentDropoffName: String?, currentCardOptNum: String?, moveReason: String?, absorbType: String?, searchId: String?) {
            val paramMap = HashMap<String, Any>()
            paramMap["passenger_id"] = param.getUserInfoCallback?.getUid() ?: ""
            paramMap["caller_id"] = param.callerId ?: ""
            paramMap["pin_current_dropoff_id"] = pinCurrentDropoffId ?: ""
            paramMap["pin_current_dropoff_name"] = pinCurrentDropoffName ?: ""
            paramMap["current_card_opt_num"] = currentCardOptNum ?: ""
            paramMap["move_reason"] = moveReason ?: ""
            paramMap["absorb_type"] = absorbType ?: ""
            paramMap["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", paramMap)
        }

        fun trackTipsBarClick(param: PoiSelectParam<*, *>, searchId: String?) {
            val paramMap = HashMap<String, Any>()
            // Only addressType 1, 2 or 5 produces a page_id; any other value leaves that key out
            // of the event entirely.
            when (param.addressType) {
                1 -> paramMap["page_id"] = "indvpickup"
                2 -> paramMap["page_id"] = "indvdestination"
                5 -> paramMap["page_id"] = "waypoint"
            }
            paramMap["entrance_page_id"] = param.entrancePageId ?: ""
            paramMap["passager_id"] = param.getUserInfoCallback?.getUid() ?: ""
            paramMap["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_sug_tipsbar_ck", paramMap)
        }

        fun trackTipsBarSwitch(param: PoiSelectParam<*, *>, searchId: String?, isHaveSearchButton: Boolean) {
            val paramMap = HashMap<String, Any>()
            when (param.addressType) {
                1 -> paramMap["page_id"] = "indvpickup"
                2 -> paramMap["page_id"] = "indvdestination"
                5 -> paramMap["page_id"] = "waypoint"
            }
            paramMap["entrance_page_id"] = param.entrancePageId ?: ""
            paramMap["passager_id"] = param.getUserInfoCallback?.getUid() ?: ""
            // The flag is sent as the number 1 or 0, not as a boolean.
            paramMap["is_have_search_button"] = if (isHaveSearchButton) 1 else 0
            paramMap["searchid"] = searchId ?: ""
            Omega.trackEvent("map_wyc_sug_tipsbar_sw", paramMap)
        }

    }
}
