/*
 * Forwards each call to the wrapped WebView request at the time it is made.
 */
package pa

import android.net.Uri
import android.webkit.WebResourceRequest
import wa.RequestInfo

/** Wraps android.webkit.WebResourceRequest as a [RequestInfo]. */
class RequestInfoAdapter(private val origin: WebResourceRequest) : RequestInfo {
    override fun hasGesture(): Boolean = origin.hasGesture()
    /**
     * The wrapped request carries no tag, body or response headers, so these always return null.
     */
    override fun getTag(): Any? = null
    override fun getRequestHeaders(): Map<String, String>? = origin.requestHeaders
    override fun getBody(): ua.RequestBody? = null
    override fun isRedirect(): Boolean = origin.isRedirect
    override fun getResponseHeaders(): Map<String, String>? = null
    /**
     * Looks up the Referer header by exact key and gives null if it is absent.
     */
    override fun getReferrer(): String? = origin.requestHeaders?.get("Referer")
    override fun getMethod(): String? = origin.method
    override fun getUrl(): Uri? = origin.url
    override fun isMainFrame(): Boolean = origin.isForMainFrame
}
