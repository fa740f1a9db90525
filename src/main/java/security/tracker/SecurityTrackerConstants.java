/*
 * Holds compile-time constants for security tracking: storage names and keys, file and path
 * pieces, config keys, and groups of small integer codes, sizes and limits. Every field in the
 * nested interfaces is implicitly public static final. Because each is a constant expression,
 * callers inline its value at compile time, so changing one requires recompiling every user.
 */
package security.tracker;

public class SecurityTrackerConstants {
    public static final String PHONE_EVENT_KEY = "SP_EVENT_PHONE";

    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";

    public interface DatabaseConfig {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";
    }

    public interface MmkvConfig {
        String MMKV_NAME = "security_tracker_mmkv";

    }

    public interface ErrorCodes {
        int ERROR_CODE = 259;
    }

    /**
     * The shown code fixes no unit for WARN_TIME_LIMIT, so check its users before changing it.
     */
    public interface WarnLimits {
        int WARN_COUNT_LIMIT = 3;
        int WARN_TIME_LIMIT = 5000;
        int MAX_ITEMS = 10;
    }

    /**
     * This is a String, unlike the int -1 in LevelCodes.LEVEL_NONE and
     * VersionValues.VERSION_NEG_ONE. It only matches string values compared with equals.
     */
    public static final String INVALID_VALUE = "-1";

    /**
     * The values span -200 to 200, with -100, 0 and 100 between. Declaration order does not follow
     * numeric order.
     */
    public interface LimitValues {
        int LIMIT_NEG_LARGE = -200;
        int LIMIT_MAX = 200;
        int LIMIT_MID = 100;
        int LIMIT_ZERO = 0;
        int LIMIT_NEG = -100;
    }

    public interface ResultCodes {
        int CODE_NINE = 9;
        int CODE_FOUR = 4;
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
    }

    public interface StateValues {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
    }

    public interface BinaryModes {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    public interface CallRecordTypes {
        int TYPE_FIVE = 5;
        int TYPE_FOUR = 4;
        int TYPE_ZERO = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
    }

    public interface LevelValues {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    /**
     * Repeats the 1 to 3 of LevelValues and adds 4 and -1. The two sets are plain ints, so a
     * number from one set also matches the same number in the other.
     */
    public interface LevelCodes {
        int LEVEL_FOUR = 4;
        int LEVEL_NONE = -1;
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    public interface VersionValues {
        int VERSION_FOUR = 4;
        int VERSION_NEG_TWO = -2;
        int VERSION_NEG_ONE = -1;
        int VERSION_ZERO = 0;
        int VERSION_TWO = 2;
        int VERSION_THREE = 3;
        int VERSION_ONE = 1;
    }

    public static final String ENCODING_UTF8 = "UTF-8";
    public static final String PROVIDER_AUTHORITY_SUFFIX = ".provider.securitytracker.deviceid";
    /**
     * Starts and ends with a slash, so joining it to text on either side needs no extra separator.
     */
    public static final String SECURITY_DIR_PATH = "/security_tracker/";
    public static final String DEVICE_ID_FILE_NAME = "device_id.txt";
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";
    public static final String DEVICE_ID_NAME = "device_id";
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";
    public static final String EVENT_BACKGROUND_KEY = "SP_EVENT_BACKGROUND";
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String VERSION_NAME_CJ = "CJ-1.0.0";

    /**
     * Mixes string config keys with int sizes and counts. Some counts share a value:
     * COUNT_THIRTY_TWO and COUNT_THIRTY_TWO_ALT are both 32, and COUNT_ONE, COUNT_ONE_EXTRA,
     * COUNT_ONE_TWO and COUNT_ONE_ALT are all 1. Comparing against one name therefore also matches
     * the others.
     */
    public interface CacheConfig {
        String NETWORK_CACHE_SWITCH = "enable_network_cache";
        /**
         * By value, the sizes run CACHE_SIZE_MEDIUM 128, CACHE_SIZE_HUGE 256, CACHE_SIZE_SMALL
         * 512, CACHE_SIZE_LARGE 1024.
         */
        int CACHE_SIZE_LARGE = 1024;
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        String OMEGA_LIMIT_COMMON = "omega_limit_common";
        int CACHE_SIZE_MEDIUM = 128;
        String EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        String ENABLE_LOG_KEY = "enable_log";
        int CACHE_SIZE_SMALL = 512;
        String OPEN_CONFIG_MAP_ANDROID_KEY = "tracks_open_config_map_android";
        String BIZ_CONFIG_ANDROID_KEY = "tracks_biz_config_android";
        int COUNT_TWO = 2;
        int COUNT_SIXTY_FOUR = 64;
        int COUNT_SIXTEEN = 16;
        int COUNT_THIRTY_TWO = 32;
        int COUNT_THIRTY_TWO_ALT = 32;
        int COUNT_ONE = 1;
        int COUNT_FOUR = 4;
        int COUNT_ONE_EXTRA = 1;
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";
        int CACHE_SIZE_HUGE = 256;
        String OMEGA_LIMIT_HEART_BEAT = "omega_limit_heart_beat";
        int COUNT_ONE_TWO = 1;
        String GULF_CONFIG_KEY = "tracks_open_config_gulf_android";
        int COUNT_EIGHT = 8;
        int COUNT_ONE_ALT = 1;
    }
}
