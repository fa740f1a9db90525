/*
 * An OkHttp interceptor that writes one debug line per finished request, but only after init has
 * switched logging on.
 */
package com.didi.sdk.foundation.net

import logging.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request and its status once [init] has run. */
object NetRequestLogInterceptor : Interceptor {
    private const val TAG = "NetRequest"

    /**
     * Volatile so that an init on one thread is seen by OkHttp threads. Once set, nothing here
     * turns it off.
     */
    @Volatile
    private var enabled = false

    @JvmStatic
    fun init() {
        enabled = true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request always proceeds. A failure inside proceed propagates and is never logged.
        val response = chain.proceed(request)
        if (enabled) {
            LogUtil.d(TAG, "${request.method} ${request.url} -> ${response.code}")
        }
        return response
    }
}
