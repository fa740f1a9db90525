/*
 * Holds shared constants: short string keys, name prefixes, type tags, limit keys for counters,
 * and a few sizes and defaults. Every member is a public static final String or int set from a
 * constant expression, so the compiler copies each value into the classes that read it. Changing a
 * value here therefore takes effect only in classes that are recompiled against the new value.
 * None of the members is computed at run time, and none depends on another.
 */
package app.zip;

/**
 * APP性能监控常量
 */

public class AppKeys {


    /**
     * Short lowercase key strings. Where they are used, a key must match its literal exactly,
     * including case, so treat each value as fixed text.
     */
    public static final String KEY_DP = "dp";
    public static final String KEY_B = "b";
    public static final String KEY_TIME_ZONE = "timeZone";
    public static final String KEY_BP = "bp";
    /**
     * Each prefix ends in an underscore, so a suffix appended to it stays separated from the
     * prefix. For example, PREFIX_MAS_C + "1" gives "mas_c_1".
     */
    public static final String NAME_MAS_SDK = "massdk";
    public static final String PREFIX_MAS_A = "mas_a_";
    public static final String PREFIX_MAS_DE = "mas_de_";
    public static final String PREFIX_MAS_CE = "mas_ce_";
    public static final String PREFIX_MAS_OOM = "mas_oom_";
    public static final String PREFIX_MAS_C = "mas_c_";
    public static final String PREFIX_MAS_L = "mas_l_";
    public static final String PREFIX_MAS_NC = "mas_nc_";
    public static final String KEY_SS = "ss";
    public static final String KEY_LOC = "loc";
    public static final String KEY_SCREENSHOTS = "screenshots";
    public static final String KEY_LOGCAT = "logcat";


    /**
     * From here on, most keys sit on their own line with a blank line between them, but they are
     * the same kind of plain key constant as the block above.
     */
    public static final String KEY_RID = "rid";

    public static final String KEY_SEQ = "seq";

    public static final String KEY_OID = "oid";

    public static final String KEY_UID = "uid";

    public static final String KEY_UTK = "utk";

    public static final String KEY_CITY_ID = "cityid";

    public static final String KEY_MSV = "msv";

    public static final String KEY_SV = "sv";

    public static final String KEY_DM = "dm";

    public static final String KEY_UDID = "udid";

    public static final String KEY_ADID = "adid";

    public static final String KEY_AKEY = "akey";

    public static final String KEY_USID = "usid";

    public static final String KEY_UCID = "ucid";

    public static final String KEY_CPU_ABI = "cpuabi";

    public static final String KEY_CH = "ch";

    public static final String KEY_MID = "mid";

    public static final String KEY_TC = "tc";

    public static final String KEY_GLB = "glb";

    public static final String KEY_CCC = "ccc";

    public static final String KEY_ISI = "isi";

    public static final String KEY_UO = "uo";

    public static final String KEY_COI = "coi";

    public static final String KEY_LE = "le";

    public static final String KEY_DCC = "dcc";

    public static final String KEY_FILE_TYPE = "file_type";

    public static final String KEY_GPSI = "gpsi";

    /**
     * These keys are camelCase, unlike the all-lowercase keys above, so code that builds or reads
     * them must keep the mixed case.
     */
    public static final String KEY_MAS_FLUTTER_SDK_VERSION = "masFlutterSDKVersion";

    public static final String KEY_PLATFORM_VERSION = "platformVersion";

    public static final String KEY_IS_EMBED = "isEmbed";

    public static final String KEY_IS_RELEASE = "isRelease";

    public static final String KEY_TYPE = "type";

    public static final String TAG_OMG_SNIPER = "OMGSniper";

    public static final String TAG_FLUTTER_PAGE = "tech_pub_flutter_page_en";

    /**
     * MSG_KEY_OID and MSG_KEY_SEQ hold the same text as KEY_OID and KEY_SEQ. Either constant
     * therefore produces an identical key.
     */
    public static final String MSG_KEY_MSG_ID = "msgid";
    public static final String MSG_KEY_OID = "oid";
    public static final String MSG_KEY_SEQ = "seq";

    /**
     * "UTF-8" is a standard charset name that java.nio.charset.Charset.forName and the String byte
     * conversions accept.
     */
    public static final String CHARSET_UTF8 = "UTF-8";

    public static final String TYPE_MI = "mi";

    public static final String KEY_PATCH_VERSION = "patch_version";
    /**
     * Starts with a hyphen so it can be appended directly to another string as a suffix.
     */
    public static final String SUFFIX_IMPROVE = "-IMPROVE";
    public static final String KEY_URL = "url";
    public static final String KEY_UP = "up";
    public static final String KEY_DOWN = "down";
    public static final String KEY_TIME = "time";
    public static final String KEY_STATE_CODE = "stateCode";
    public static final String KEY_METHOD = "method";
    public static final String KEY_ERROR_CODE = "errorCode";

    public static final String KEY_HTTPDNS = "httpdns";

    public static final String KEY_TRACE_ID = "traceid";
    public static final String KEY_REUSE_CON = "reuseCon";
    public static final String KEY_CON_STATE = "conState";
    public static final String KEY_PROTOCOL_NAME = "protocolName";
    public static final String KEY_SCHEME = "scheme";
    public static final String KEY_IP = "ip";
    public static final String KEY_WAN_TYPE = "wanType";//网络类型
    public static final String KEY_CARRIER = "carrier";//运营商
    public static final String KEY_ERR_TRACE = "errTrace";
    public static final String KEY_LOCAL_ERROR = "localError";
    public static final String KEY_STATE = "state";
    public static final String KEY_NT_APP_STATE = "nt_appState";//应用前后台
    public static final String KEY_CLASS = "class";
    public static final String KEY_INFO = "info";
    /**
     * The three state values differ in case: STATE_UNKNOWN is uppercase while the other two are
     * lowercase. Any comparison against them must use the exact literal.
     */
    public static final String STATE_BACKGROUND = "background";
    public static final String STATE_FOREGROUND = "forground";
    public static final String KEY_SST = "sst";
    public static final String STATE_UNKNOWN = "UNKNOWN";
    public static final String KEY_TAGS = "tags";


    /**
     * Both defaults equal 30000. The code here gives no unit, so check where each one is read
     * before changing it.
     */
    public static final int DEFAULT_THRESHOLD = 30000;
    public static final int DEFAULT_TIMEOUT = 30000;

    /**
     * Sequence keys share the "_seq" ending, with one short prefix each.
     */
    public static final String KEY_C_SEQ = "c_seq";
    public static final String KEY_A_SEQ = "a_seq";
    public static final String KEY_L_SEQ = "l_seq";
    public static final String KEY_CE_SEQ = "ce_seq";
    /**
     * Limit keys. Their values do not follow the constant names consistently: UPPER_LIMIT_SOCKET
     * and UPPER_LIMIT_TRAFFIC end in "_key", and the last two end in "_event_key". Copy the
     * literal rather than deriving it from the name.
     */
    public static final String UPPER_LIMIT_CRASH = "upper_limit_crash";
    public static final String UPPER_LIMIT_ANR = "upper_limit_anr";
    public static final String UPPER_LIMIT_NATIVE_CRASH = "upper_limit_native_crash";
    public static final String UPPER_LIMIT_LAG = "upper_limit_lag";
    public static final String UPPER_LIMIT_CPU_OVERLOAD = "upper_limit_cpu_overload";
    public static final String UPPER_LIMIT_MEM_OVERLOAD = "upper_limit_mem_overload";
    public static final String UPPER_LIMIT_SOCKET = "upper_limit_socket_key";
    public static final String UPPER_LIMIT_TRAFFIC = "upper_limit_traffic_key";
    public static final String UPPER_LIMIT_CDN_DETECT_OVERLOAD = "upper_limit_cdn_detect_overload";
    public static final String UPPER_LIMIT_CDN_DETECT_ODAY = "upper_limit_cdn_detect_oday";
    public static final String UPPER_LIMIT_THREAD_COUNT = "upper_limit_thread_count_event_key";
    public static final String UPPER_LIMIT_DISK_DETECT_COUNT = "upper_limit_disk_detect_count_event_key";


    public static final String KEY_AV = "av";
    public static final String KEY_AVN = "avn";
    /**
     * 1024 * 1024 = 1,048,576. This is folded at compile time and fits easily in an int.
     */
    public static final int ONE_MB = 1024 * 1024;

    /**
     * TYPE_ tags and further keys are mixed together from here on. Each is still a standalone
     * literal with no ordering meaning.
     */
    public static final String TYPE_OT = "ot";
    /**
     * A file name, not a key, including its ".conf" extension.
     */
    public static final String FILE_REMOTE_CONF = "remote.conf";
    public static final String TYPE_NT = "nt";
    public static final String KEY_NAV = "nav";
    public static final String TYPE_SMI = "smi";
    /**
     * BUFFER_SIZE and READ_BUFFER_SIZE are both 8192. ZipArchive declares its own local 8192
     * instead of reading either one, so changing these does not affect it.
     */
    public static final int BUFFER_SIZE = 8192;
    public static final String KEY_OV = "ov";
    public static final String KEY_OVN = "ovn";
    public static final String KEY_CVN = "cvn";
    public static final String TYPE_M = "m";
    public static final String KEY_ASI = "asi";
    public static final String TYPE_CE = "ce";
    public static final String TYPE_OC = "oc";
    public static final String KEY_ISSUE = "issue";
    public static final String KEY_DYC_PLUGIN = "dycplugin";
    public static final int READ_BUFFER_SIZE = 8192;
    public static final String KEY_OAN = "oan";
    public static final String KEY_IF = "if";
    public static final String KEY_AL = "al";
    public static final String TYPE_DE = "de";
    public static final String TYPE_NC = "nc";
    public static final String KEY_CP = "cp";
    public static final String KEY_CSS = "css";
    public static final String NAME_OMEGA = "omega";
    public static final String TYPE_C = "c";
    public static final String TYPE_AN = "an";
    public static final String KEY_AST = "ast";
    public static final String KEY_NI = "ni";
    public static final String TYPE_PH = "ph";
    public static final String TYPE_A = "a";
    public static final String TYPE_PPH = "pph";
    public static final String TYPE_L = "l";
    public static final String KEY_PT = "pt";
    public static final String TYPE_FH = "fh";
}
