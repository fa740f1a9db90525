package app.webresource

import android.content.Context
import bb.BaseWebViewClient
import bc.LogUtil
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import lb.HybridContext
import ra.HybridWebView
import wa.RequestInfo
import wa.ResourceResponse

class ResourceCacheHandler(
    private val context: HybridContext,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : BaseWebViewClient() {
    private val TAG = "ResourceCacheItem"
    override fun shouldInterceptRequest(
        view: HybridWebView?,
        request: RequestInfo?
    ): ResourceResponse? {
        LogUtil.d(
            TAG,
            "shouldInterceptRequest enter ... ,url is ${request?.url?.toString()}"
        )
        // Any throwable is swallowed so the request falls back to default handling.
        try {
            val url = request?.url?.toString()
            // Only GET requests the context accepts are served locally; everything else goes to
            // default handling.
            if ("GET" == request?.method?.uppercase() && context.canIntercept(view, url)) {
                val requestHeaders = request?.headers
                url?.let {
                    var result: ResourceResponse? = getCachedResponse(it, requestHeaders, view?.activity)
                    //离线缓存
                    if (result == null && !context.offlineInterceptors.isNullOrEmpty()) {
                        // No break, so every interceptor runs and the last non-null response wins.
                        for (offlineInterceptor in context.offlineInterceptors) {
                            offlineInterceptor.intercept(view, request)?.let { offenline ->
                                result = offenline
                            }
                        }
                    }
                    // A found response reports the URL through fiftysevenikrgn, otherwise through
                    // fiftysevenihcayk.
                    if (result != null) {
                        fusionRuntimeInfo.fiftysevenikrgn(it)
                    } else {
                        fusionRuntimeInfo.fiftysevenihcayk(it)
                    }
                    if (result != null) {
                        return result
                    }
                }
            }
            // Requests not served locally report the URL through fiftysevenihcayk.
            url?.let {
                fusionRuntimeInfo.fiftysevenihcayk(it)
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
