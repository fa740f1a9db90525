/*
 * Intercepts resource requests from a hybrid WebView and tries to answer GET requests locally
 * before the base client handles them. For a GET request that the settings object agrees to
 * intercept, getCachedResponse is tried first, then the offline interceptors, and a response from
 * either is returned directly. Each URL is reported to the runtime info, and any error falls back
 * to the base client.
 */
package app.webresource

import android.content.Context
import bb.FunctionItem as BaseWebViewClient
import bc.Logger as LogUtil
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import lb.FusionSettingSupervisor as HybridContext
import ra.WebView as HybridWebView
import wa.RequestInfo
import wa.WebResponse as ResourceResponse

class ResourceCacheHandler(
    private val context: HybridContext,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : BaseWebViewClient() {
    private val TAG = "ResourceCacheItem"
    override fun shouldInterceptRequest(
        view: HybridWebView?,
        request: RequestInfo?
    ): ResourceResponse? {
        LogUtil.debug(
            TAG,
            "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}"
        )
        try {
            val url = request?.url?.toString()
            // The method is uppercased first, so "get" also matches; a null request or method
            // fails the check and skips the local lookup.
            if ("GET" == request?.method?.uppercase() && context.shouldInterceptView(view, url)) {
                val requestHeaders = request?.requestHeaders
                url?.let {
                    var result: ResourceResponse? = getCachedResponse(it, requestHeaders, view?.activity)
                    //离线缓存
                    if (result == null && !context.getOfflineInterceptors().isNullOrEmpty()) {
                        // All interceptors run even after one returns a response, and each
                        // non-null response replaces the previous one, so the last match wins.
                        for (offlineInterceptor in context.getOfflineInterceptors()) {
                            offlineInterceptor.intercept(view, request)?.let { offenline ->
                                result = offenline
                            }
                        }
                    }
                    // A found response reports the URL through recordHit, otherwise through
                    // recordMiss.
                    if (result != null) {
                        fusionRuntimeInfo.recordHit(it)
                    } else {
                        fusionRuntimeInfo.recordMiss(it)
                    }
                    if (result != null) {
                        return result
                    }
                }
            }
            // Requests not served locally report the URL through recordMiss.
            url?.let {
                fusionRuntimeInfo.recordMiss(it)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return super.shouldInterceptRequest(view, request)
    }

    private fun getCachedResponse(
        url: String?,
        httpHeaders: Map<String, String>?,
        context: Context?
    ): ResourceResponse? {
        return null
    }

    companion object {
        private var exceptionCount = 0
    }
}
