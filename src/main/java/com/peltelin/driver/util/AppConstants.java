/*
 * Declares shared int codes and string keys as interface fields, which Java makes implicitly
 * public, static and final. Each is a compile-time constant, so callers inline the value when they
 * are built, and a changed value here reaches only code compiled against it. Nothing here holds
 * state or runs logic.
 */
package com.peltelin.driver.util;

/**
 * App常量类
 */
public interface AppConstants {

    int CODE_1 = 1;
    int CODE_0 = 0;
    int CODE_MINUS_1 = -1;
    int CODE_3 = 3;
    int CODE_10 = 10;
    int CODE_100 = 100;
    int CODE_258 = 258;
    /**
     * Holds the same value as CODE_1, so the two cannot both be case labels in one switch, and a
     * check against either one also matches the other.
     */
    int CODE_1_B = 1;
    int CODE_260 = 260;
    int CODE_312 = 312;
    int CODE_450 = 450;
    int CODE_276 = 276;
    int CODE_280 = 280;
    int CODE_283 = 283;
    int CODE_313 = 313;

    String KEY_ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

    String EMPTY = "";

    String KEY_API_URL = "api_url";
    String KEY_API_V2_URL = "api_v2_url";
    String KEY_API_V2_OTHER_URL = "api_v2_other_url";
    String KEY_SERV_STANDARD_URL = "serv_standard_url";
    String KEY_FEE_DETAIL_URL = "fee_detail_url";
    String KEY_COLLECT_INFO = "param_collect_info";
    String KEY_TTS = "params_tts";
    String KEY_SCENE = "params_scene";
    String KEY_OIDS = "params_oids";
    String KEY_OID = "params_oid";

    String KEY_TRAVEL_ID = "params_travel_id";
    String KEY_ORDER_TYPE = "params_order_type";


    String KEY_PARAMS_MSG = "params_msg";
    String KEY_PUSH_IP = "push_ip";
    String KEY_PUSH_PORT = "push_port";

    String KEY_PASSPORT_URL = "passport_url";

    String KEY_MSG_PAY = "msg_pay";
    String KEY_EXTRA_BUNDLE = "extra_bundle_key";
    String KEY_NEW_ORDER = "params_new_order";//新订单消息
    String KEY_GOPICK_NEW_ORDER = "params_gopick_new_order";//新订单消息

    String KEY_MSG_ACTION_ANNOUNCE = "msg_action_announce";
    String KEY_PAY_STATUS = "params_pay_status";
    String KEY_PAY_TYPE_TXT = "params_pay_type_txt";
    String KEY_END_CHARGE_RESPONSE = "params_end_charge_response";
    String KEY_RUNNING_ORDER_RESULT = "param_running_order_result";


    //action
    String KEY_ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

    //extra
    String KEY_EXTRA_PARAMS = "extra_params";
    String KEY_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    String FILE_DEV = "demo_dev.txt";

    String KEY_SHOW_DIALOG_CARD = "show_dialog_card";
}
