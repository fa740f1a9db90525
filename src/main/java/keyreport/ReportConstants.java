/*
 * Shared string and number constants for the report feature: service base URLs and paths, response
 * codes, package names, intent and broadcast action names, extra keys, and type, source, status
 * and mode codes. Most are final, but a group of ints, strings and booleans is left non-final and
 * can be reassigned at runtime.
 */
package keyreport;

import java.util.Arrays;
import java.util.List;

/**
 * 一键报备常量
 */
public class ReportConstants {

    /**
     * Built from the nested CityCodes values, giving the list "362", "310"; Arrays.asList yields a
     * fixed-size list, so add or remove on it throws.
     */
    public static final List<String> CITY_CODES = Arrays.asList(CityCodes.CITY_362, CityCodes.CITY_310);

    public static final String API_URL = "https://api.example";
    public static final String MAP_URL = "https://poi.example";
    /**
     * Unlike MAP_URL, this base ends with a slash, as does ECO_MAP_URL.
     */
    public static final String LAMBDA_URL = "https://lambda.example/";
    /**
     * Both aliases hold exactly MAP_URL, so a change to MAP_URL moves them too.
     */
    public static final String MAP_BASE_URL = MAP_URL;
    public static final String MAP_HOST_URL = MAP_URL;
    /**
     * Each derived endpoint is MAP_URL followed by a path; for example, POI_SERVICE_URL is MAP_URL
     * plus /poiservice, and no slash is doubled because MAP_URL has none at its end.
     */
    public static final String POI_SERVICE_URL = MAP_URL + "/poiservice";
    public static final String TRAFFIC_EVENT_URL = MAP_URL + "/trafficevent";
    public static final String ERC_URL = "https://erc.example";
    public static final String REPORT_HISTORY_URL = MAP_URL + "/reporthistory";
    public static final String SUG_REPORT_URL = MAP_URL + "/sugreport";
    public static final String ECO_MAP_URL = "https://eco-map.example/";
    public static final String DOLPHIN_URL = "https://dolphin-map.example";


    /**
     * Path suffixes, each starting with a slash.
     */
    public static final String PATH_NEW = "/new";
    public static final String PATH_MODIFY = "/modify";

    /**
     * Kept as strings, unlike the int codes further down.
     */
    public static final String CODE_51001 = "51001";
    public static final String CODE_51002 = "51002";
    public static final String CODE_51003 = "51003";
    public static final String CODE_50001 = "50001";
    public static final String CODE_19000 = "19000";
    public static final String CODE_30000 = "30000";

    public static final String ACTION_WEB_ACTIVITY = "didi.passenger.intent.action.WebActivity";

    public static final int REQUEST_CODE_1000 = 1000;

    public static final String ONE_KEY_REPORT_PACKAGE = "com.didi.sdk.onekey_report";

    // 司机端onekeyreport
    public static final String SOFA_DRIVER_KEY = "sofa_onekey_report_driver";

    // 顺风车
    public static final String SHUNFENGCHE_ANDROID = "onekey_report_shunfengche_Android";

    public static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    /**
     * Holds the same value as GSUI_PACKAGE.
     */
    public static final String GSUI_PACKAGE_ALT = "com.sdu.didi.gsui";
    public static final String SUPERVISE_PACKAGE = "com.didichuxing.supervise";
    public static final String MINI_PASSENGER_PACKAGE = "com.didi.mini.passenger";


    /**
     * These keys, like the int, boolean and string fields further down, lack final, so they are
     * not compile-time constants: any code can reassign them, and readers see the current value at
     * each access.
     */
    public static String USER_TYPE_KEY = "report_user_type_key";
    public static String ORDER_ID_KEY = "report_order_id_key";
    public static String ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String IMEI_KEY = "report_imei_key";

    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";
    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";
    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";


    /**
     * Type codes whose values match the numbers in their names; none exist between 9 and 20.
     */
    public static final String REPORT_TYPE_1 = "1";
    public static final String REPORT_TYPE_2 = "2";
    public static final String REPORT_TYPE_3 = "3";
    public static final String REPORT_TYPE_4 = "4";
    public static final String REPORT_TYPE_5 = "5";
    public static final String REPORT_TYPE_6 = "6";
    public static final String REPORT_TYPE_7 = "7";
    public static final String REPORT_TYPE_8 = "8";
    public static final String REPORT_TYPE_9 = "9";
    public static final String REPORT_TYPE_20 = "20";

    public static final String ONE_KEY_REPORT_BAMAI = "ONE_KEY_REPORT_BAMAI";

    /**
     * Source codes 0 to 4; the same strings recur as type, status, mode, user type, business and
     * level codes, so a value alone does not tell which set it came from.
     */
    public static final String REPORT_SOURCE_0 = "0";
    public static final String REPORT_SOURCE_1 = "1";
    public static final String REPORT_SOURCE_2 = "2";
    public static final String REPORT_SOURCE_3 = "3";
    public static final String REPORT_SOURCE_4 = "4";

    public static final String STATUS_0 = "0";
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";

    public static final String MODE_1 = "1";
    public static final String MODE_2 = "2";

    public static final String USER_TYPE_1 = "1";
    public static final String USER_TYPE_2 = "2";

    public static final String BUSINESS_1 = "1";
    public static final String BUSINESS_2 = "2";

    public static final String LEVEL_1 = "1";
    public static final String LEVEL_2 = "2";


    /**
     * Stored as a String, unlike the int DELAY_300 below, so it must be parsed before numeric use.
     */
    public static String DELAY_MS_60000 = "60000";

    // 必填
    public static final String REQUIRED_HINT = "（必填）";
    /**
     * Uses the same full-width parentheses as REQUIRED_HINT.
     */
    public static final String OPTIONAL_HINT = "（选填）";

    public static final String EVENT_DETAIL_CLOSE_ACTION = "event_detail_dialog_close_action";
    public static final String MORE_MESSAGE_ITEM_KEY = "report_more_message_item_key";
    public static final String MORE_MESSAGE_REPORTED_ID_KEY = "report_more_message_reported_id_key";
    public static final String MORE_MAP_PARAMETER_KEY = "report_more_map_parameter_key";

    public static final String ONE_KEY_REPORT_NOTIFY_RESULT = "one_key_report_notify_result";

    public static final String ONE_KEY_REPORT_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";

    public static final String ONE_KEY_REPORT_CLICK_ACTION = "one_key_report_click_action";
    public static final String ONE_KEY_REPORT_NOTIFY_ACTION = "one_key_report_notify_action";
    public static final String ONE_KEY_REPORT_ITEM_DATA = "one_key_report_item_data";
    public static final String ONE_KEY_CLOSE_ACTION = "one_key_report_close_action";

    public static final String PASS_TO_REPORT_LIST_INFO_KEY = "pass_to_report_list_dialog_info_key";

    // 附加信息的key值
    public static final String MORE_INFO_SHOW_KEY = "more_info_show_info_key";
    public static final String MORE_INFO_ABANDON_KEY = "more_info_abandon_key";
    public static final String MORE_INFO_POI_DESCRIPTION_KEY = "more_info_poi_description_info_key";
    public static final String MORE_INFO_GALLERY_KEY = "more_info_gallery_key";
    public static final String MORE_INFO_CONTENT_KEY = "more_info_content_key";
    public static final String MORE_INFO_AUDIO_KEY = "more_info_audio_key";
    public static final String MORE_INFO_MAP_KEY = "more_info_map_info_key";

    /**
     * Starts false; being non-final, it can be switched at runtime.
     */
    public static boolean flagEnabled = false;

    /**
     * Integer codes, including negative ones, kept apart from the string codes above.
     */
    public static int CODE_NEG_9 = -9;
    public static int CODE_NEG_10 = -10;
    public static int CODE_NEG_11 = -11;
    public static int CODE_0 = 0;
    public static int CODE_1 = 1;
    public static int CODE_2 = 2;
    public static int DEFAULT_LIMIT_10000 = 10000;

    public static int CODE_21000 = 21000;

    public static boolean FLAG_OFF = false;

    public static String MORE_INFO_FINISH_BROADCAST = "popup_dialog_more_info_finish_broadcast";
    public static String ONE_KEY_RESPONSE_FINISH_BROADCAST = "one_key_report_response_finish_broadcast";
    public static String MORE_INFO_KILL_SELF_BROADCAST = "popup_dialog_more_info_kill_self_broadcast";

    public static int RETRY_COUNT_A = 3;
    public static int RETRY_COUNT_B = 3;
    public static int RETRY_COUNT_C = 2;

    public static String USE_H5_DETAIL_KEY = "OneKeyReport_UseH5Detail_Android";

    /**
     * Starts true; like FLAG_OFF, it is non-final and can be reassigned.
     */
    public static boolean FLAG_ON = true;

    public static int DELAY_300 = 300;

    /**
     * A non-static inner class, yet it may hold these static fields because each one is a
     * compile-time String constant.
     */
    public class CityCodes {
        public static final String CITY_362 = "362";
        public static final String CITY_310 = "310";
    }

}
