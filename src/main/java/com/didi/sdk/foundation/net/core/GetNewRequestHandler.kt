/*
 * Turns a URL, a header map and a parameter map into an OkHttp GET request, with the params
 * appended as an encoded query string. The call is submitted on Schedulers before the built
 * Request is returned. With a callback, the call is enqueued and its result goes to that callback.
 * Without one, the call is executed and its response is closed unread.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.URLEncoder

open class GetNewRequestHandler : NetNewRequestHandler {
    override fun createRequest(client: OkHttpClient, url: String, headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?): Request {
        val reqBuilder = Request.Builder()
        if (headers != null) {
            for ((key, value) in headers) {
                // A null value becomes the text "null" through toString rather than being skipped.
                reqBuilder.addHeader(key, value.toString())
            }
        }

        reqBuilder.get()
        reqBuilder.url(appendParams(url, params))
        val request = reqBuilder.build()

        // Without a callback, or when the async submit yields nothing, the call is executed blocking on the scheduler
        callback?.let {
            Schedulers.submit {
                val newCall = client.newCall(request)
                newCall.enqueue(it)
            }
        } ?: run {
            Schedulers.submit {
                client.newCall(request).execute().close()
            }
        }
        return request
    }

    private fun appendParams(url: String, params: Map<String, Any?>?): String {
        var requestUrl = url
        if (params != null && params.isNotEmpty()) {
            val sb = StringBuilder(requestUrl)
            // Uses "&" when the URL already has a query, so "a?x=1" with {y: 2} becomes
            // "a?x=1&y=2".
            sb.append(if (requestUrl.indexOf("?") == -1) "?" else "&")

            for ((requestKey, requestValue) in params) {
                sb.append(URLEncoder.encode(requestKey, "UTF-8")).append("=")
                    .append(URLEncoder.encode(requestValue.toString(), "UTF-8")).append("&")
            }
            // Removes the trailing "&" that the loop leaves after the last pair.
            sb.deleteCharAt(sb.length - 1)
            requestUrl = sb.toString()
        }
        return requestUrl
    }
}
