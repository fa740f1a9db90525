/*
 * Holds process-wide configuration for the VDR code. It has three mutable static flags that any
 * caller may change at runtime, plus constant timing values, status codes, limits and the string
 * keys for configuration entries. Several names share a value, such as the codes equal to 0 and
 * the key strings "group", "sample_time" and "loc_eskf_group", so once stored those values cannot
 * be told apart.
 */
package xx;

public class VdrConfig {


    /**
     * This flag is non-final and static, so one assignment changes the value for all code in the
     * process, as with testFlag and debugFlag.
     */
    public static boolean spoofingFlag = false;

    /**
     * Three seconds, expressed in milliseconds.
     */
    public static final int sensorWindowMs = 3000;
    public static boolean testFlag = false;
    public static boolean debugFlag = false;

    // constants
    public final static int disabledFlag = 0;
    public final static int enabledFlag = 1;
    /**
     * idleCode, startState, noneCode and the other zero-valued codes below all equal disabledFlag,
     * so only the name tells them apart.
     */
    public final static int idleCode = 0;
    public final static int startState = 0;
    public final static int enabledState = 1;
    /**
     * errorCode and invalidCode are both -1, as is unsetCode further down.
     */
    public final static int errorCode = -1;
    public final static int invalidCode = -1;
    /**
     * A count limit of 20000 records.
     */
    public final static int maxRecordCount = 20000;
    public final static int sensorDelayKey = 0;
    public final static int noneCode = 0;
    public final static String delayTimeKey = "delay_time";
    public final static String sampleTimeKey = "sample_time";
    public final static String sampleKey = "sample";


    public final static String vdrChangeGpsBearingKey = "vdr_change_gps_bearing";
    //loc sdk 配置的key
    public final static String vdrSensorSampleKey = "loc_sdk_vdr_sensor_sample";
    public final static String lostGpsEnableKey = "lost_gps_enable";
    //过滤非法经纬度开关key
    public final static String filterInvalidLocKey = "vdrsdk_filter_invalid_loc";

    //hdop开关key
    public final static String nmeaGgaHdopKey = "didi_nmea_gga_hdop";

    //nmea开关的key
    public final static String nmeaEnableKey = "nmea_enable";

    public final static String gpsSourceKey = "didi_gps_source";

    public final static String fixSatelliteNumKey = "didi_fix_satellite_num";

    public final static String sensorDelaySettingKey = "sensor_delay";

    /**
     * 默认重试轮数
     */
    public static final int retryCount = 5;
    /**
     * 最大重试轮数
     */
    public static final int maxRetryCount = 10;

    /**
     * Same string as groupNameKey below.
     */
    public final static String groupKey = "group";

    public final static String orderTraceStrategyKey = "order_trace_strategy";

    public final static String navRgMaxSizeKey = "nav_rg_max_size";

    public static final String sfcMapDriveKey = "sfc_map_drive2";

    public static final String sfcEskfExperimentKey = "map_loc_duid_sfc_locsdk_use_eskf_experiment";

    // eskf检测数据上传开关
    public static final String eskfOmegaUploadKey = "eskf_omega_upload_control";

    public static final String eskfDeviceTypeVersionKey = "eskf_device_type_version_control";// 设备数据采集版本开关
    public static final String deviceTypeKey = "device_type";// 设备数据采集下发

    // eskf 实验开关
    public static final String eskfExperimentKey = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String eskfGroupKey = "loc_eskf_group";

    // eskf mini system 实验开关
    public static final String eskfMiniSystemKey = "locsdk_eskf_mini_system_experiment";

    /**
     * Same string as eskfGroupKey, so either constant reads the same entry.
     */
    public static final String eskfGroupKeyAlt = "loc_eskf_group";

    //gnss设置开关的key
    public final static String gnssStatusEnableKey = "gnss_status_enable";

    //信号弱开关key
    public final static String signalLevelKey = "didi_signal_level";
    //gnss 总开关 后台下发字段
    public final static String gnssEnableKey = "gnss_enable";

    /**
     * Same string as sampleTimeKey.
     */
    public final static String sampleTimeKeyAlt = "sample_time";


    public final static String gnssDataBaseUrl = "https://cdn.vendor.example/static/gnss_data/";

    //定时采样时间间隔ts = 5
    public final static int sampleIntervalMs = 5000;
    //10分钟
    public final static int tenMinuteMs = 600 * 1000;
    /**
     * This value is in seconds, unlike the millisecond constants around it: 7200 s is two hours.
     */
    public final static int twoHoursSec = 7200;
    public final static String groupNameKey = "group";
    public final static String continuousFrequencyKey = "continuous_frequency_threshold";
    public final static String gnssBlockCountKey = "gnss_block_continuous_count_threshold";
    public final static String timeDiffThresholdKey = "time_diff_threshold";

    public final static String wifiCellUploadUrl = "https://storage.vendor.example/map/loc/wificell/collection";
    public final static String wifiCellUploadUrlBackup = "https://storage-backup.vendor.example/map/loc/wificell/collection";
    /**
     * 60 * 60 = 3600 seconds, one hour.
     */
    public final static int cacheTimeoutSec = 60 *60;

    /**
     * These codes run from 13 to 15, so they do not collide with the 0, 1 and 2 codes elsewhere in
     * the class.
     */
    public final static int levelHighCode = 13;
    public final static int levelMidCode = 14;
    public final static int levelLowCode = 15;

    /**
     * basicState and extendedState use 0 and 1, the same values as startState and enabledState.
     */
    public final static int basicState = 0;
    public final static int extendedState = 1;

    public final static int closedState = 0;

    public final static int initCode = 0;
    public final static int resetCode = 0;
    public final static int fallbackCode = 0;

    /**
     * modeOne and codeOne both equal 1, and modeTwoCode and codeTwo both equal 2.
     */
    public final static int modeOne = 1;
    public final static int modeTwoCode = 2;

    public final static int emptyCode = 0;
    public final static int unsetCode = -1;

    public final static int okCode = 0;

    public final static int enabledCode = 1;

    /**
     * 10 * 1000 = 10000 milliseconds.
     */
    public final static int tenSecondsMs = 10 * 1000;

    public final static int codeOne = 1;
    public final static int codeTwo = 2;
}
