/*
 * Top-level compile-time constants for a web container layer: a user-agent token, the trace id
 * length and string error codes. They also cover event and attribute keys for monitoring sensitive
 * URL parameters, broadcast keys for offline package events, and response-source header values.
 * Cache sizing values, source type codes, component keys and a JavaScript template that publishes
 * load metrics to the page complete the set.
 */
package xa

const val FUSION_UA = "FusionKit/2.0.0"

const val TRACE_ID_LENGTH = 11

/**
 * Error codes are Strings, not Ints, so callers must compare them as text.
 */
const val ERROR_CODE_NO_INTERFACE = "400"

const val ERROR_CODE_NO_MODULE = "403"

const val ERROR_CODE_INVALID_ARGUMENTS = "401"

const val ERROR_CODE_CALLBACK = "402"

const val PRELOAD_TAG = "[PreLoadBackground]"

const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_URL_SENSITIVE_KRY = "param_key"
const val FUSION_URL_SENSITIVE_VALUE = "param_value"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER= "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"

const val FUSION_HEADER_KEY = "fusion_source"

/**
 * Values that can be stored under FUSION_HEADER_KEY to mark a response as coming from the network,
 * an offline package or the cache.
 */
const val FUSION_HEADER_SOURCE_NET = "net"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"
const val FUSION_HEADER_SOURCE_CACHE = "cache"

const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"

const val VERSION = 202206
/**
 * ENTRY_METADATA and ENTRY_BODY are indices 0 and 1, and ENTRY_COUNT equals how many there are, 2.
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
const val ENTRY_COUNT = 2
const val MAX_DIR_LEN_M = 150
const val HYBRID_DIR = "fusioncache"
/**
 * Fractions used as multipliers; because the low-memory multiplier is 0.0f, any finite size
 * multiplied by it comes out as 0.
 */
const val MAX_SIZE_MULTIPLIER = 0.1f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f


/**
 * Source type codes 1 to 5 are distinct consecutive Ints.
 */
const val OFFLINE = 1
const val DISK = 2
const val HTTP = 3
const val SYSTEM = 4
const val ACTIVE = 5
 const val WHITE_CHECKER = "whiteChecker"
 const val WEB_ASSEMBLER = "webAssembler"
 const val WEB_DELEGATE = "webDelegate";

const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
/**
 * Format template: the first %s, the load time, is inserted unquoted as a raw JavaScript value,
 * and the other seven sit inside single quotes. String.format therefore needs eight arguments in
 * the order of the assignments.
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
