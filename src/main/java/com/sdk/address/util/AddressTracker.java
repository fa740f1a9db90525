/*
 * Reports user actions on the address selection and pickup confirmation pages to the Omega
 * analytics SDK. All but two methods take a PoiSelectParam, return without sending anything when
 * it is null, and otherwise build a fresh HashMap with its entrancePageId and callerId plus
 * event-specific fields before one call to Omega.trackEvent. Optional objects such as a city or
 * POI add their fields only when present, so the event is still sent without them. The methods
 * share no state, so each call stands alone.
 */
package com.sdk.address.util;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiExtendInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.util.HashMap;
import java.util.Map;

import ku.ListUtils;

public class AddressTracker {
    /**
     * Log tag string; none of the event methods here put it into their params.
     */
    public static final String trackTag = "PoiSelectorAddressTrack";

    public AddressTracker() {
    }

    /**
     * The cancel event carries only the page id, caller id and entrance page id.
     */
    public static void trackIndvCancel(PoiSelectParam p) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("caller_id", p.callerId);
        params.put("entrance_page_id", p.entrancePageId);
        Omega.trackEvent("didisix_indvpickup_fromcancel_ck", params);
    }

    /**
     * The value passed as queryCity goes under the query key and searchId under searchid, both as
     * given, null included, since HashMap accepts null values.
     */
    public static void trackQueryInput(PoiSelectParam p, String queryCity, String searchId) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("query", queryCity);
        params.put("searchid", searchId);
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("didisix_indvpickup_fromqryinput_ck", params);
    }

    /**
     * city_id and city_name are added only for a non-null switchCity; with a null city the event
     * still goes out with just the page and caller fields.
     */
    public static void trackSwitchCityFromIndv(PoiSelectParam p, RpcCity switchCity) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        if (switchCity != null) {
            params.put("city_id", switchCity.cityId);
            params.put("city_name", switchCity.name);
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_indvpickup_fromswtcity_ck", params);
    }

    /**
     * cityId is sent under display_name and cityName under query, exactly as the keys below pair
     * them.
     */
    public static void trackListCityClick(PoiSelectParam p, String cityId, String cityName) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("display_name", cityId);
        params.put("query", cityName);
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("didisix_indvpickup_fromlistcity_ck", params);
    }

    /**
     * Sends the typed city query; unlike trackQueryInput it carries no searchid.
     */
    public static void trackQryCityInput(PoiSelectParam p, String queryCity) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("query", queryCity);
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("didisix_indvpickup_fromqrycity_ck", params);
    }

    /**
     * Records a pick from the suggestion list: rank is sugNumber, rank_sub is indexInSug,
     * choose_time is timeMillis as given, and srctag is fixed to autocomplete.
     */
    public static void trackSuggestionChoose(PoiSelectParam p, int sugNumber, int indexInSug, long timeMillis, String keyWords, RpcPoi chooseSug) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        // POI fields and searchid come only from a non-null suggestion that passes
        // isBaseInfoValid, so an invalid pick still logs rank and query without them.
        if (chooseSug != null && chooseSug.isBaseInfoValid()) {
            params.put("display_name", chooseSug.base_info.displayname);
            params.put("display_address", chooseSug.base_info.address);
            params.put("poi_id", chooseSug.base_info.poi_id);
            params.put("poi_lat", chooseSug.base_info.lat);
            params.put("poi_lng", chooseSug.base_info.lng);
            params.put("searchid", chooseSug.searchId);
        }
        // Null or empty keywords become an empty string, so the query key is always present; for
        // example keyWords null sends query as "".
        params.put("query", TextUtils.isEmpty(keyWords) ? "" : keyWords);
        params.put("rank", sugNumber);
        params.put("rank_sub", indexInSug);
        params.put("srctag", "autocomplete");
        params.put("choose_time", timeMillis);

        // The guard is repeated because the lines below read base_info; tag_name takes only the
        // first tag, and only when the tag list is non-empty.
        if (chooseSug != null && chooseSug.isBaseInfoValid()) {
            if (!ListUtils.isEmpty(chooseSug.base_info.poi_tag)) {
                params.put("tag_name", chooseSug.base_info.poi_tag.get(0).name);
            }
            RpcPoiExtendInfo extendInfo = chooseSug.extend_info;
            if (extendInfo != null) {
                // is_dropoff_confirm is added only when extend_info exists; otherwise the key is
                // absent rather than false.
                params.put("is_dropoff_confirm", extendInfo.enableEnterConfirmDropOffPage);
            }
        }

        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_indvpickup_fromsuglst_ck", params);
    }

    /**
     * Like trackSuggestionChoose but for the recommendation list: a single rank, srctag fixed to
     * ud_recent, and no query, tags or drop-off flag.
     */
    public static void trackRecommendChoose(PoiSelectParam p, int indexInRec, long timeMillis, RpcPoi chooseRec) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        if (chooseRec != null && chooseRec.isBaseInfoValid()) {
            params.put("display_name", chooseRec.base_info.displayname);
            params.put("display_address", chooseRec.base_info.address);
            params.put("poi_id", chooseRec.base_info.poi_id);
            params.put("poi_lat", chooseRec.base_info.lat);
            params.put("poi_lng", chooseRec.base_info.lng);
            params.put("searchid", chooseRec.searchId);
        }
        params.put("rank", indexInRec);
        params.put("choose_time", timeMillis);
        params.put("srctag", "ud_recent");
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_indvpickup_fromrecomlst_ck", params);
    }

    /**
     * move_reason and adsorb_type are stored as given, even when null. Only the origin adds its
     * srctag; the destination contributes its name and coordinates alone.
     */
    public static void trackConfirmSubmit(PoiSelectParam p, RpcPoi from, RpcPoi to, String reason, String adsorbType) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("move_reason", reason);
        params.put("adsorb_type", adsorbType);
        if (from != null && from.isBaseInfoValid()) {
            params.put("from_addr", from.base_info.displayname);
            params.put("from_lat", from.base_info.lat);
            params.put("from_lng", from.base_info.lng);
            params.put("choose_f_srctag", from.base_info.srctag);
        }
        if (to != null && to.isBaseInfoValid()) {
            params.put("to_addr", to.base_info.displayname);
            params.put("to_lat", to.base_info.lat);
            params.put("to_lng", to.base_info.lng);
        }
        Omega.trackEvent("didisix_pickupconfirm_submit_ck", params);
    }

    public static void trackConfirmCancel(PoiSelectParam p) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("didisix_pickupconfirm_fromcancel_ck", params);
    }

    /**
     * Unlike most events here, no page_id is set, and each valid endpoint adds only its
     * coordinates, with no names.
     */
    public static void trackConfirmQuit(PoiSelectParam p, RpcPoi from, RpcPoi to) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        if (from != null && from.isBaseInfoValid()) {
            params.put("from_lat", from.base_info.lat);
            params.put("from_lng", from.base_info.lng);
        }
        if (to != null && to.isBaseInfoValid()) {
            params.put("to_lat", to.base_info.lat);
            params.put("to_lng", to.base_info.lng);
        }
        Omega.trackEvent("didisix_pickupconfirm_quit", params);
    }

    /**
     * page_type is map when needQuit is true and list otherwise.
     */
    public static void trackPickupBack(boolean needQuit, PoiSelectParam p) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("page_type", needQuit ? "map" : "list");
        Omega.trackEvent("didisix_pickupconfirm_back_ck", params);
    }

    /**
     * Combines the city fields of trackSwitchCityFromIndv with the page_type rule of
     * trackPickupBack, under the pickupconfirm page.
     */
    public static void trackSwitchCityFromConfirm(boolean needQuit, PoiSelectParam p, RpcCity switchCity) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        if (switchCity != null) {
            params.put("city_id", switchCity.cityId);
            params.put("city_name", switchCity.name);
        }
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("page_type", needQuit ? "map" : "list");
        Omega.trackEvent("didisix_pickupconfirm_swtcity_ck", params);
    }

    /**
     * Carries no page_id, only the entrance page and caller identifiers.
     */
    public static void trackConfirmSwitch(PoiSelectParam p) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("didisix_pickupconfirm_sw", params);
    }

    /**
     * Null or empty keywords are sent as an empty string, as in trackClearIndv.
     */
    public static void trackConfirmClear(PoiSelectParam p, String keyWords) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("query", TextUtils.isEmpty(keyWords) ? "" : keyWords);
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("didisix_pickupconfirm_fromclear_ck", params);
    }

    /**
     * Sends the page and caller fields plus a page_type chosen by needQuit.
     */
    public static void trackConfirmInput(boolean needQuit, PoiSelectParam p, RpcPoi chooseSug) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("page_type", needQuit ? "map" : "list");
        Omega.trackEvent("didisix_pickupconfirm_input_ck", params);
    }

    public static void trackClearIndv(PoiSelectParam p, String keyWords) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("page_id", "indvpickup");
        params.put("query", TextUtils.isEmpty(keyWords) ? "" : keyWords);
        Omega.trackEvent("didisix_indvpickup_fromclear_ck", params);
    }

    /**
     * display_name is the fixed word home, not the POI's own name; address, id and coordinates
     * come from chooseHome only when it is non-null.
     */
    public static void trackHomeAddressConfirm(PoiSelectParam p, RpcCommonPoi chooseHome) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("display_name", "home");
        if (chooseHome != null) {
            params.put("display_address", chooseHome.address);
            params.put("poi_id", chooseHome.poi_id);
            params.put("poi_lng", chooseHome.longitude);
            params.put("poi_lat", chooseHome.latitude);
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_destconfirm_tohmaddr_ck", params);
    }

    /**
     * Mirrors trackHomeAddressConfirm with display_name set to company and its own event name.
     */
    public static void trackCompanyAddressConfirm(PoiSelectParam p, RpcCommonPoi chooseCompany) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        params.put("display_name", "company");
        if (chooseCompany != null) {
            params.put("display_address", chooseCompany.address);
            params.put("poi_id", chooseCompany.poi_id);
            params.put("poi_lng", chooseCompany.longitude);
            params.put("poi_lat", chooseCompany.latitude);
        }
        params.put("page_id", "indvpickup");
        Omega.trackEvent("didisix_destconfirm_towkaddr_ck", params);
    }

    public static void trackBackClick(PoiSelectParam p) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "indvpickup");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("map_indvpickup_back_ck", params);
    }

    /**
     * Takes no PoiSelectParam, so there is no null guard and the event always goes out with an
     * empty map and no caller context.
     */
    public static void trackBubbleResetPopSwitch() {
        final Map<String, Object> params = new HashMap<>();
        Omega.trackEvent("kf_bubble_confirm_reset_pop_sw", params);
    }

    public static void trackBubbleReset(PoiSelectParam p) {
        if (p == null) {
            return;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("page_id", "pickupconfirm");
        params.put("entrance_page_id", p.entrancePageId);
        params.put("caller_id", p.callerId);
        Omega.trackEvent("kf_bubble_confirm_reset_ck", params);
    }

    /**
     * Also sends an empty params map, with no condition.
     */
    public static void trackResetButtonCancel() {
        Map<String, Object> params = new HashMap();
        Omega.trackEvent("map_resetbuttontip_cancle_click_ck", params);
    }
}
