/*
 * Compares two JSON texts by their parsed values with fastjson.
 */
package com.didi.sdk.business.core.home.util

import com.alibaba.fastjson.JSON

object FastJsonComparator {
    /** Whether two JSON texts hold the same values, whatever the order of their keys. */
    @JvmStatic
    fun isSameJson(a: String?, b: String?): Boolean =
        runCatching { JSON.parse(a) == JSON.parse(b) }.getOrDefault(a == b)
}
