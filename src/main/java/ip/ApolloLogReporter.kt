/*
 * Converts Apollo SDK logs into EventTracker events: an error log becomes "apollo_error" with its
 * key mapped to its value, and a plain log becomes "apollo_log" carrying its entries.
 */
package ip

import com.didi.sdk.business.api.EventTracker
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

class ApolloLogReporter {

    companion object {
        @JvmStatic
        fun reportErrorLog(log: ApolloErrorLog) {
            val method = log.key
            val msg = log.value
            // Error logs missing a key or value are dropped without being tracked.
            if (method != null && msg != null) {
                val map: HashMap<String, Any> = HashMap()
                map[method] = msg
                EventTracker.getInstance().trackEvent("apollo_error", "", map)
            }
        }

        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val map = HashMap<String, Any>()
            val entries = log.entries
            if (entries != null && entries.isNotEmpty()) {
                for ((paramKey, paramValue) in entries) {
                    map[paramKey] = paramValue
                }
            }
            // Tracked even when entries are null or empty, in which case an empty map is sent.
            EventTracker.getInstance().trackEvent("apollo_log", "", map)
        }
    }
}
