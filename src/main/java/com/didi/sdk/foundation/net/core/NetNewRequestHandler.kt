/*
 * Contract for building an OkHttp Request from a URL, headers and params, with an optional
 * Callback for the response.
 */
package com.didi.sdk.foundation.net.core

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 网络请求
 */
interface NetNewRequestHandler {

    fun createRequest(client: OkHttpClient, url: String, headers: Map<String, Any?>?, params: Map<String, Any?>?, callback: Callback?): Request
}
