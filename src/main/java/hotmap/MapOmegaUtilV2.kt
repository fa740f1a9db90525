/*
 * Sends hot-map analytics events through the shared EventTracker singleton, with one public method
 * per user action or exposure. Most methods track a fixed event name with no parameters, and the
 * others build a HashMap of string keys first. The recommend-card show and click methods share
 * buildRecommendParams, so both events carry the same hot_tag, distance and feature_tag keys. The
 * click event also adds the online state from OnlineStateBusinessService. Tag lists are flattened
 * into comma-joined strings before sending.
 */
package hotmap

import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.hotmap.mode.RecommendListResponse
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.mode.XHotMapInfoResponse
import com.didi.sdk.tools.utils.TextUtil

import ku.ListUtils as CollectionUtils

object MapOmegaUtilV2 {

    const val PAGE_HOT_MAP = "hotmap"

    fun pageShow() {
        EventTracker.getInstance().track("hh_hotmap_pg_sw")
    }

    fun backClick() {
        EventTracker.getInstance().track("hh_hotmap_back_ck")
    }

    fun refreshClick() {
        EventTracker.getInstance().track("hh_hotmap_refresh_ck")
    }

    /**
     * Does nothing when dispCenter is null; otherwise each of the three fields is sent as "0" when
     * empty, so a tracked event has all of is_red, route and time.
     */
    fun guideClick(dispCenter: XHotMapInfoResponse.XHotMapInfo.DispCenter?) {
        dispCenter?.let {
            val map = HashMap<String, Any>()
            val isRed = if (TextUtil.isEmpty(it.recType)) "0" else it.recType
            map["is_red"] = isRed!!
            val route = if (TextUtil.isEmpty(it.distDesc)) "0" else it.distDesc
            map["route"] = route!!
            val time = if (TextUtil.isEmpty(it.etaDesc)) "0" else it.etaDesc
            map["time"] = time!!
            EventTracker.getInstance().track("hh_hotmap_guide_ck", map)
        }
    }

    fun roadStatusClick() {
        EventTracker.getInstance().track("hh_hotmap_road_status_ck")
    }

    fun recommendModuleShow() {
        EventTracker.getInstance().track("hh_hotmap_recommend_module_sw")
    }

    fun recommendCardShow(item: RecommendListResponse.RecommendItem?) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(buildRecommendParams(item))
        EventTracker.getInstance().track("hh_hotmap_recommend_card_sw", paramsMap)
    }

    fun recommendCardClick(item: RecommendListResponse.RecommendItem?) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(buildRecommendParams(item))
        // Read at click time, so the value is the online state when the card is tapped, sent as 1
        // or 0.
        val onlineStatus = if (OnlineStateBusinessService.getInstance().isOnline) 1 else 0
        paramsMap["online_status"] = onlineStatus
        EventTracker.getInstance().track("hh_hotmap_recommend_card_ck", paramsMap)
    }

    fun recommendPoiShow(poiNum : Int) {
        val map = HashMap<String, Any>()
        map["poi_num"] = poiNum
        EventTracker.getInstance().track("hh_hotmap_recommend_poi_sw" , map)
    }

    /**
     * Returns without tracking for an empty list. Empty tag names are skipped, and a comma follows
     * a name only when it is not at the last index, so names "a", "", "c" produce "a,c".
     */
    fun recommendPoiGuideClick(tags : List<RecommendTag>?) {
        if (CollectionUtils.isEmpty(tags)) {
            return
        }
        val builder = StringBuilder()
        tags?.also {
            it.indices.forEach { index ->
                val tagName = tags[index].tagName
                if (!TextUtil.isEmpty(tagName)) {
                    builder.append(tagName)
                    if (index < it.size - 1) {
                        builder.append(",")
                    }
                }
            }
        }
        val map = HashMap<String, Any>()
        map["hot_tag"] = builder.toString()
        EventTracker.getInstance().track("hh_hotmap_recommend_poi_guide_ck" , map)
    }

    /**
     * Keys are added only when their value is present: hot_tag for non-empty text, distance for a
     * non-null value, and feature_tag when the comma-joined tag names are non-empty. A null item
     * yields an empty map, and the card events are then sent with no parameters.
     */
    private fun buildRecommendParams(item: RecommendListResponse.RecommendItem?): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        if (!TextUtil.isEmpty(item?.hotTag?.text)) {
            map["hot_tag"] = item?.hotTag?.text
        }
        item?.distance?.apply {
            map["distance"] = this
        }
        val builder = StringBuilder()
        item?.tags?.apply {
            this.indices.forEach {
                val tagName = this[it].tagName
                if (!TextUtil.isEmpty(tagName)) {
                    builder.append(tagName)
                    if (it < this.size - 1) {
                        builder.append(",")
                    }
                }
            }
        }
        val featureTag = builder.toString()
        if (!TextUtil.isEmpty(featureTag)) {
            map["feature_tag"] = featureTag
        }
        return map
    }

    fun popupShow() {
        EventTracker.getInstance().track("hh_hotmap_popup_sw")
    }

    fun confirmPopupClose(text: String?) {
        val params = HashMap<String, Any>()
        // An empty text is sent as an empty string, which keeps popup_txt present in every event.
        params["popup_txt"] = if (TextUtil.isEmpty(text)) "" else text!!
        EventTracker.getInstance().track("hh_hotmap_confirm_popup_close_ck", params)
    }

    fun popupOnlyButtonClick() {
        EventTracker.getInstance().track("hh_hotmap_popup_onlybt_ck")
    }

    fun popupBothButtonClick() {
        EventTracker.getInstance().track("hh_hotmap_popup_bothbt_ck")
    }

}
