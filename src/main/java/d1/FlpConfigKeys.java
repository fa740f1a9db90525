/*
 * A table of config key strings, default values and small integer codes for the fusion-location
 * code. Every member is static. Most are final, so their primitive and String values are copied
 * into each class that reads them, and a change here takes effect there only after that class is
 * recompiled. Several names share one string value, so a lookup by any of them reads the same
 * config entry. Four long defaults are not final: any code can reassign them at run time, and
 * every later reader then sees the new value.
 */
package d1;

/**
 * Holds only static members, so callers read the constants through the class and never need an
 * instance.
 */
public class FlpConfigKeys {

    /**
     * Single-character strings matching the structural tokens of JSON text: object braces, array
     * brackets, the separator between members and the one between key and value.
     */
    public static final String LEFT_BRACE = "{";
    public static final String RIGHT_BRACE = "}";
    public static final String LEFT_BRACKET = "[";
    public static final String RIGHT_BRACKET = "]";
    public static final String COMMA = ",";
    public static final String COLON = ":";

    /**
     * ENABLE_KEY_ALT1 to ALT7 hold the same text "enable". Keys compare by content, so all eight
     * names address one entry, and editing one constant leaves the other seven unchanged.
     */
    public static final String ENABLE_KEY = "enable";
    public static final String ACC_LIMIT_KEY = "acc_limit";

    public static final String ENABLE_KEY_ALT4 = "enable";
    public static final String TIME_MS_KEY = "time_ms";
    public static final String DIR_KEY = "dir";
    public static final String TS_KEY = "ts";

    public static final String FUSED_KEY = "fused";
    public static final String GPS_KEY = "gps";
    /**
     * Upper-case key texts. String equality and hash-map lookup are case-sensitive, so these match
     * only keys written exactly this way.
     */
    public static final String FILTER_COUNT_MAX_KEY = "FILTER_COUNT_MAX";
    public static final String FILTER_SPEED_MAX_KEY = "FILTER_SPEED_MAX";
    public static final String FILTER_ANGLE_MAX_KEY = "FILTER_ANGLE_MAX";
    public static final String FILTER_HDOP_MAX_KEY = "FILTER_HDOP_MAX";
    public static final String LOC_LINE_COUNT_KEY = "LOC_LINE_COUNT";
    public static final String LOC_LINE_ANGLE_CHANGED_MAX_KEY = "LOC_LINE_ANGLE_CHANGED_MAX";
    /**
     * Key texts mix prefixes such as flp_, flp_sdk_ and flpsdk_. Each constant must keep its exact
     * text, because a changed string no longer equals the key it is meant to match.
     */
    public static final String USE_LOC_EXITING_TUNNEL_KEY = "flp_use_loc_exiting_tunnel";
    public static final String USE_LOC_IN_TUNNEL_KEY = "flp_use_loc_in_tunnel";
    public static final String GPS_OUT_TUNNEL_KEY = "flp_sdk_gps_out_tunnel";
    public static final String NEW_BAD_GPS_KEY = "flp_sdk_new_bad_gps";

    /**
     * Fusion Location
     */
    public static final String FUSION_MIN_INTERVAL_KEY = "fusion_min_interval";
    /**
     * Equals DEFAULT_MIN_INTERVAL (10000). The max default of 90000 is nine times it, so the two
     * defaults form a range with min below max.
     */
    public static final long DEFAULT_FUSION_MIN_INTERVAL = 10000L;
    public static final String FUSION_MAX_INTERVAL_KEY = "fusion_max_interval";
    public static final long DEFAULT_FUSION_MAX_INTERVAL = 90000L;
    public static final String MIN_INTERVAL_KEY = "min_interval";
    public static final long DEFAULT_MIN_INTERVAL = 10000L;
    /**
     * Strategy codes 0 to 3 are consecutive, so a range check of 0 to 3 covers every declared
     * type.
     */
    public static final String FUSION_STRATEGY_KEY = "flpsdk_fusion_strategy";
    public static final int FUSION_STRATEGY_TYPE_0 = 0;
    public static final int FUSION_STRATEGY_TYPE_1 = 1;
    public static final int FUSION_STRATEGY_TYPE_2 = 2;
    public static final int FUSION_STRATEGY_TYPE_3 = 3;

    public static final String BT_LOC_SOURCE_KEY = "didi_bt_loc_source";
    /**
     * The BT source types and the switch values below share 0 and 1, so an int alone cannot tell a
     * source type from an on/off flag; only the key it belongs to can.
     */
    public static final int BT_LOC_SOURCE_TYPE_0 = 0;
    public static final int BT_LOC_SOURCE_TYPE_1 = 1;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;

    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    /**
     * Mixed-case texts such as Snr and nSatNum must be matched with the same case.
     */
    public static final String SNR_KEY = "Snr";
    public static final String CONTINUOUS_TUNNEL_N_SAT_NUM_KEY = "continuous_tunnel_nSatNum";

    public static final String BT_LOC_ELAPSED_REALTIME_KEY = "didi_bt_loc_elapsed_realtime";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    public static final String N_SAT_NUM_KEY = "nSatNum";
    public static final String QUALITY_KEY = "quality";
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";

    public static final String GROUP_KEY = "group";
    public static final String IS_INTERCEPT_KEY = "is_intercept";
    public static final String IS_NEED_SENSOR_TRACE_KEY = "is_need_sensor_trace";
    public static final String VDR_B_KEY = "vdr_b";

    public static final String VDR_B_CONF_KEY = "vdr_b_conf";
    public static final String VDR_FILTER_BAD_GPS_KEY = "didi_vdr_filter_bad_gps";
    public static final String VDR_STATIC_KEY = "vdr_static";

    public static final String LOC_ENHANCE_EXPERIMENT_KEY = "map_loc_duid_locsdk_loc_enhance_experiment";
    public static final String GNSS_EXPERIMENT2_KEY = "map_loc_duid_locsdk_gnss_experiment2";
    public static final String LOC_LOST_ESKF_OUTPUT_KEY = "loc_lost_eskf_output_control";
    /**
     * These defaults and DEFAULT_VDR_LOC_ERROR (2) are int, while the interval defaults are long,
     * so they fit an int variable without a cast.
     */
    public static final int DEFAULT_LOC_LOST_ESKF_OUTPUT = 5;
    public static final String VDR_LOC_ERROR_KEY = "vdr_loc_error";
    public static final int DEFAULT_VDR_LOC_ERROR = 2;
    public static final String VDR_LOC_INVALID_KEY = "vdr_loc_invalid";
    public static final String GNSS_SHADE_IDENTIFY_KEY = "flpsdk_gnss_shade_identify";
    public static final String IDENTIFY_TIME_KEY = "identify_time";
    /**
     * Shade-identify defaults: identify time 20, success interval 10 and fail interval 60, so the
     * fail interval is six times the success interval.
     */
    public static final long DEFAULT_IDENTIFY_TIME = 20L;
    public static final String SUCCESS_TIME_INTERVAL_KEY = "success_time_interval";
    public static final long DEFAULT_SUCCESS_TIME_INTERVAL = 10L;
    public static final String FAIL_TIME_INTERVAL_KEY = "fail_time_interval";
    public static final long DEFAULT_FAIL_TIME_INTERVAL = 60L;
    public static final String GNSS_RELATIVE_LINE_ANGLE_KEY = "gnss_relative_line_angle";
    public static final String GNSS_RELATIVE_THRESHOLD_VALUE_KEY = "gnss_relative_threshold_value";
    public static final String GNSS_RELATIVE_CHANGE_INTERVAL_KEY = "gnss_relative_change_interval";
    public static final String GNSS_INFO_VALID_TIME_KEY = "gnss_info_valid_time";
    public static final long DEFAULT_GNSS_INFO_VALID_TIME = 30L;
    public static final String GNSS_ABSOLUTE_THRESHOLD_VALUE_KEY = "gnss_absolute_threshold_value";
    /**
     * 7200 is 2 × 3600 and 50400 is 14 × 3600 seconds. Comparing them with values in another unit
     * needs a conversion first.
     */
    public static final long TWO_HOURS_IN_SECONDS = 7200L;
    public static final long FOURTEEN_HOURS_IN_SECONDS = 50400L;
    // NLP策略配置
    public static final String NLP_REQUEST_CONFIGURE_KEY = "flpsdk_nlp_request_configure";
    public static final String MAX_TRACE_TIME_KEY = "max_trace_time";
    /**
     * Not final, like DEFAULT_PUSH_OMEGA_TIME_BUFFER (60000) below. Such fields are read at run
     * time instead of being copied into callers, and an assignment anywhere changes the value that
     * every later reader sees.
     */
    public static long DEFAULT_MAX_TRACE_TIME = 20000L;
    public static final String PUSH_OMEGA_TIME_BUFFER_KEY = "push_omega_time_buffer";
    public static long DEFAULT_PUSH_OMEGA_TIME_BUFFER = 60000L;
    public static final String LAT_KEY = "lat";
    public static final String LON_KEY = "lon";
    /**
     * Short key texts: accuracy is stored under acy and speed under spd, so a search for the full
     * words will not find these entries.
     */
    public static final String ACCURACY_KEY = "acy";
    public static final String SPEED_KEY = "spd";
    public static final String USE_BT_LOC_RELATIVE_TIME_KEY = "flpsdk_use_bt_loc_relative_time";
    public static final long DEFAULT_BT_LOC_RELATIVE_TIME = 150L;
    public static final String NORMAL_MAX_INTERVAL_KEY = "normal_max_interval";
    /**
     * The normal max interval default of 120 is twice the min default of 60.
     */
    public static final long DEFAULT_NORMAL_MAX_INTERVAL = 120L;
    public static final String NORMAL_MIN_INTERVAL_KEY = "normal_min_interval";
    public static final long DEFAULT_NORMAL_MIN_INTERVAL = 60L;
    public static final String USE_BT_ABSOLUTE_LOC_KEY = "flpsdk_use_bluetooth_absolute_loc";
    public static final String JAMMER_LOCATION_V2_KEY = "locsdk_find_jammer_location_v2";
    /**
     * Jammer levels step down by 5, from high 20 through medium 15 to low 10, so high > medium >
     * low holds numerically.
     */
    public static final long JAMMER_LEVEL_HIGH = 20L;
    public static final long JAMMER_LEVEL_MEDIUM = 15L;
    public static final long JAMMER_LEVEL_LOW = 10L;
    public static final String FILTER_GPS_USING_BT_LOC_KEY = "flpsdk_filter_gps_using_bt_loc";
    public static final String UPDATE_GPS_ERROR_KEY = "flp_update_gps_error";
    /**
     * Reject codes 0 to 4 are declared in two places: 1 here, and 0, 2, 3 and 4 further down
     * beside the no_fusion keys. All five values are distinct.
     */
    public static final int FUSION_REJECT_CODE_1 = 1;
    public static final String UPDATE_TUNNEL_KEY = "flpsdk_update_tunnel";
    /**
     * Not final, so both can be reassigned at run time. With the initial values, the long time of
     * 30000 is three times the short time of 10000.
     */
    public static long UPDATE_TUNNEL_SHORT_TIME = 10000L;
    public static long UPDATE_TUNNEL_LONG_TIME = 30000L;
    public static final String ESKF_ERROR_CODE_BT_KEY = "pub_eskf_error_code_bt";
    /**
     * The ESKF codes are bytes: -1 marks invalid, and 0 to 4 follow. Comparing a byte with an int
     * sign-extends it, so -1 stays -1.
     */
    public static final byte ESKF_CODE_INVALID = -1;
    public static final String GNSS_IMU_NOT_ALIGNED_BT_KEY = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    public static final byte ESKF_CODE_0 = 0;
    public static final byte ESKF_CODE_1 = 1;
    public static final byte ESKF_CODE_2 = 2;
    public static final byte ESKF_CODE_3 = 3;
    public static final byte ESKF_CODE_4 = 4;
    public static final String SENSOR_TRACE_TEST_KEY = "flpsdk_sensor_trace_for_test";
    public static final String READ_FISHBONE_KEY = "flpsdk_read_fishbone";
    public static final String FILTER_TUNNEL_GPS_KEY = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final String REQUEST_APOLLO_AB_KEY = "flpsdk_request_apollo_ab";
    public static final String USE_FUSION_LOC_KEY = "flpsdk_use_fusion_loc";
    public static final String ELEVATED_ROAD_DETECTION_KEY = "vdrsdk_elevated_road_detaction";
    public static final String PHONE_TYPE_KEY = "phone_type";
    /**
     * Config type numbers run 0 to 8, each declared right after a key, then resume at 11 and go to
     * 16. Every value is unique.
     */
    public static final int CONFIG_TYPE_0 = 0;
    public static final String APPLY_LOC_KEY = "apply_loc";
    public static final int CONFIG_TYPE_1 = 1;
    public static final String APPLY_FUSION_KEY = "apply_fusion";
    public static final int CONFIG_TYPE_2 = 2;
    public static final String APPLY_VDR_KEY = "apply_vdr";
    public static final int CONFIG_TYPE_3 = 3;
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final int CONFIG_TYPE_4 = 4;
    /**
     * LEVEL_0 to LEVEL_3 here and LEVEL_4 below form one consecutive scale from 0 to 4.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final String START_BT_TRANSFER_KEY = "locsdk_start_bluetooth_transfer";
    public static final int CONFIG_TYPE_5 = 5;
    public static final String UPLOAD_BT_LOCATION_STATS_KEY = "flpsdk_upload_bluetooth_location_4_statistics";
    public static final int CONFIG_TYPE_6 = 6;
    public static final String MM_DIST_LIMIT_KEY = "mm_dist_limit";
    public static final int CONFIG_TYPE_7 = 7;
    public static final String NET_WORK_STATUS_CONFIG_KEY = "flp_sdk_net_work_status_config";
    public static final int CONFIG_TYPE_8 = 8;

    public static final int LEVEL_4 = 4;

    public static final String STRATEGY_DRIVER_KEY = "flp_sdk_v3_strategy_driver";
    public static final int CONFIG_TYPE_11 = 11;

    public static final String STG_KEY = "stg";
    public static final int CONFIG_TYPE_12 = 12;

    public static final int CONFIG_TYPE_13 = 13;
    public static final int CONFIG_TYPE_14 = 14;
    public static final int CONFIG_TYPE_15 = 15;
    public static final int CONFIG_TYPE_16 = 16;
    /**
     * More copies of the text "enable"; they read the same entry as ENABLE_KEY.
     */
    public static final String ENABLE_KEY_ALT5 = "enable";
    public static final String ENABLE_KEY_ALT6 = "enable";
    public static final String ENABLE_KEY_ALT7 = "enable";
    public static final String ENABLE_KEY_ALT1 = "enable";
    public static final String ENABLE_KEY_ALT2 = "enable";
    public static final String ENABLE_KEY_ALT3 = "enable";

    /**
     * Same text as GROUP_KEY, so both names read one entry.
     */
    public static final String GROUP_KEY_ALT = "group";
    public static final String NO_FUSION_LINK_DIRECTION_KEY = "no_fusion_by_link_direction";
    public static final int FUSION_REJECT_CODE_0 = 0;
    public static final String NO_FUSION_VDR_ANGLE_KEY = "no_fusion_by_vdr_angle";
    public static final int FUSION_REJECT_CODE_2 = 2;
    public static final String NO_FUSION_GPS_BEARING_KEY = "no_fusion_by_gps_bearing";
    public static final int FUSION_REJECT_CODE_3 = 3;
    public static final int FUSION_REJECT_CODE_4 = 4;

    // 模型文件名
    public static final String GPS_QUALITY_MODEL_FILE = "gps_quality_flp4.model";
    /**
     * Model file names; the flp4, v5 and v4 parts are in the text itself, so pointing to a
     * different model file means changing the string.
     */
    public static final String OBS_MODEL_FILE = "obs_flp4.model";
    public static final String RANK_LINK_MODEL_FILE = "rank_link_v5.model";
    public static final String RECALL_LINK_MODEL_FILE = "recall_link_v4.model";
}
