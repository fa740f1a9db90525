/*
 * Shared constant values for the address module: feature flags, numeric mode values, locale tags,
 * string keys for actions and parameters, map-choose type tags, switch names, and a source-only
 * marker annotation. Other classes read these directly; TrafficReportUtil, for one, compares the
 * current language against zhCn.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * Both flags are compile-time constants, so code reading them is compiled against the value
     * false, and branches guarded by them can be left out of the compiled code.
     */
    public static final boolean featureFlagA = false;
    public static final boolean featureFlagB = false;
    public final static int modeOneA = 1;
    public final static int modeOneB = 1;
    public final static int modeOneC = 1;
    /**
     * Unlike the three final variants above, this one is not final: any code may reassign it at
     * run time, and readers get its current value rather than a value inlined at compile time.
     */
    public static int modeOneD = 1;

    public final static int modeTwoA = 2;
    public final static int modeTwoB = 2;
    public final static int modeTwoC = 2;
    /**
     * Mutable like modeOneD, so its value of 2 holds only until something reassigns it.
     */
    public static int modeTwoD = 2;

    public static int modeThree = 3;

    /**
     * TrafficReportUtil compares zhCn with String.equals, so case and the hyphen must match
     * exactly.
     */
    public static final String localeEnUs = "en-US";
    public static final String zhCn = "zh-CN";
    public static final String recKey = "rec";

    /**
     * All of these values start with sdk_address_ and must stay distinct, since two equal strings
     * could not be told apart by anything matching on them.
     */
    public static final String updateCompanyAddress = "sdk_address_update_company_address";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String cityInnerSelectedAction = "sdk_address_city_selected_action_for_inner";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String homeAndCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";

    public static final String addressType = "addressType";
    public static final String code = "code";
    public static final String addr = "addr";
    public static final String mapAddress = "map-address";
    public static final String enterPoiConfirmByWayPointPage = "enter_poi_confirm_by_way_point_page";
    public static final String enterPoiConfirmByAddressPage = "enter_poi_confirm_by_address_page";
    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";

    public static final String mapChooseTypeParam = "map_choose_type_param";
    public static final String mapDestinationModeParam = "map_destination_mode_param";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";

    public static final String sugSwitch = "sug_switch";
    public static final String recSwitch = "rec_switch";
    public static final String noResultSwitch = "noresult_switch";
    /**
     * This value is upper-case, unlike the other switch names, so any lookup must use this exact
     * case.
     */
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";

    /**
     * SOURCE retention makes the compiler discard this annotation, so it is absent from class
     * files and cannot be read by reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceTag {
    }
}
