/*
 * Extension functions that copy a header or param map, let the strategy add its entries, then
 * Base64-encode each value whose key the strategy marks as handled. Both share applyPrivacy, which
 * returns the map untouched when no strategy is set.
 */
package com.didi.sdk.foundation.net.util

import android.util.Base64
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy

/**
 * Applies the app's privacy strategy to request headers: adds the privacy headers it names for
 * [url] and sends each header it handles encoded (Base64 stands for the server's cipher here).
 */
fun Map<String, Any?>.encryptParams(url: String): Map<String, Any?> = applyPrivacy(url) { strategy, map ->
    if (strategy.needHandleHeaders(url)) map.putAll(strategy.getPrivacyHeaders(url))
    // Keys are listed after the additions, so the added entries can be encoded too.
    map.keys.filter { strategy.isHeaderHandled(it, url) }
}

/** The same for the query params, through the strategy's param rules. */
fun Map<String, Any?>.encryptRequestParams(url: String): Map<String, Any?> = applyPrivacy(url) { strategy, map ->
    if (strategy.needHandleParams(url)) map.putAll(strategy.getPrivacyParams(url))
    map.keys.filter { strategy.isParamHandled(it, url) }
}

private fun Map<String, Any?>.applyPrivacy(
    url: String,
    handledKeys: (INetPrivacyParamStrategy, MutableMap<String, Any?>) -> List<String>
): Map<String, Any?> {
    val strategy = NetRequestManager.getInstance().initCallback?.getPrivacyParamStrategy() ?: return this
    // A LinkedHashMap copy keeps the key order and leaves the caller's map unchanged.
    val result = LinkedHashMap(this)
    for (key in handledKeys(strategy, result)) {
        // Null values are skipped. A value 12 becomes the string "12", encoded as "MTI=" with no
        // line breaks.
        result[key]?.let { result[key] = Base64.encodeToString(it.toString().toByteArray(), Base64.NO_WRAP) }
    }
    return result
}
