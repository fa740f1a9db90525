/*
 * Declares the contract for resource interceptors: a chain-based intercept plus an older form that
 * takes the view and request directly.
 */
package app.webresource

import db.InterceptRequest
import db.InterceptResponse
import ra.WebView as HybridWebView
import wa.RequestInfo
import wa.WebResponse as ResourceResponse
import java.io.IOException

interface ResourceInterceptor{
    interface Chain{
        fun request():InterceptRequest
        @Throws(Exception::class)
        fun proceed(request: InterceptRequest):InterceptResponse?
    }

    @Throws(IOException::class)
    fun intercept(chain: Chain): InterceptResponse?

    @Deprecated(
        "replace with intercept(chain: Chain): IWebResourceResponse",
        replaceWith = ReplaceWith("intercept(chain: Chain)")
    )
    /**
     * Returns null by default, so an implementation that only overrides the chain form yields no
     * response here.
     */
    fun intercept(view: HybridWebView?, resourceRequest: RequestInfo?): ResourceResponse? {
        return null
    }
}
