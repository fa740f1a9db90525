/*
 * An application interceptor that stamps a header on outgoing requests while a shared volatile
 * flag, set from outside, is true.
 */
package com.didi.sdk.foundation.net.biz

import okhttp3.Interceptor
import okhttp3.Response

/** Marks each request sent while the app is in the background with the header `background: 1`. */
object BackgroundNetInterceptor : Interceptor {
    @Volatile
    var background = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header replaces any existing "background" value rather than adding a second one.
        return chain.proceed(if (background) request.newBuilder().header("background", "1").build() else request)
    }
}
