/*
 * Wraps a RequestInfo and forwards every query, unchanged, to the delegate given at construction,
 * so the wrapper reports exactly what the wrapped request reports.
 */
package wa

import android.net.Uri

class ForwardingRequestInfo(private val delegate: RequestInfo) : RequestInfo {
    override fun hasGesture(): Boolean {
        return delegate.hasGesture()
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    /**
     * A null map from the delegate is passed back as null, not replaced by an empty map.
     */
    override fun getRequestHeaders(): Map<String, String>? {
        return delegate.getRequestHeaders()
    }

    /**
     * RequestBody is not imported, so it is named with its package, ua.
     */
    override fun getBody(): ua.RequestBody? {
        return delegate.getBody()
    }

    override fun isRedirect(): Boolean {
        return delegate.isRedirect()
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    override fun getReferrer(): String? {
        return delegate.getReferrer()
    }

    override fun getMethod(): String? {
        return delegate.getMethod()
    }

    override fun getUrl(): Uri? {
        return delegate.getUrl()
    }

    override fun isMainFrame(): Boolean {
        return delegate.isMainFrame()
    }
}
