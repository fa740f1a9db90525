/*
 * Fires each ad click-tracking link as an asynchronous GET on one lazily made OkHttp client and
 * ignores the result.
 */
package com.didi.sdk.business.core.home.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Calls the click-tracking links that come with an ad. */
object HomeAdTrackHelper {

    private val client by lazy { OkHttpClient() }

    fun trackClick(urls: List<String>?) {
        // Only links that start with "http" (https ones too) are called; a null list does nothing.
        urls?.filter { it.startsWith("http") }?.forEach { url ->
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}

                // Closes the response so that its connection can go back to the pool.
                override fun onResponse(call: Call, response: Response) = response.close()
            })
        }
    }
}
