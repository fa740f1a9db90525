/*
 * One process-wide map, reached through getInstance.
 */
package com.didi.sdk.tools.utils

import java.util.concurrent.ConcurrentHashMap

/** Values kept in memory while the app runs. */
class CacheUtils private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun get(key: String): Any? = values[key]

    fun put(key: String, value: Any?) {
        // ConcurrentHashMap rejects null values, so putting null removes the key instead.
        if (value == null) values.remove(key) else values[key] = value
    }

    companion object {
        private val INSTANCE = CacheUtils()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
