/*
 * Static JSON helpers: a null-safe stringify, and a merge that copies src into a new object before
 * adding one pair, leaving src unchanged.
 */
package hybrid.util

import org.json.JSONObject

class JsonUtil2 {
    companion object {

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }

        @JvmStatic
        fun mergeExtras(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return runCatching {
                val js = JSONObject()
                src?.keys()?.forEach { k: String ->
                    js.put(k, src.opt(k))
                }
                // With org.json, a null second value removes the key instead of storing it.
                js.put(extras.first, extras.second)
                js
            }.getOrNull()
        }
    }
}
