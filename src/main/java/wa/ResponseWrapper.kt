/*
 * Forwards every read and write of a WebResponse to the wrapped delegate and keeps no state of its
 * own.
 */
package wa

import java.io.InputStream

/**
 * The delegate is fixed at construction, and all getters and setters go through it.
 */
class ResponseWrapper(private val delegate: WebResponse) : WebResponse {
    override fun getData(): InputStream? {
        return delegate.getData()
    }

    override fun getEncoding(): String? {
        return delegate.getEncoding()
    }

    override fun getMimeType(): String? {
        return delegate.getMimeType()
    }

    override fun getReasonPhrase(): String? {
        return delegate.getReasonPhrase()
    }

    override fun getResponseHeaders(): Map<String, String>? {
        return delegate.getResponseHeaders()
    }

    override fun getStatusCode(): Int {
        return delegate.getStatusCode()
    }

    override val value: Any?
        get() = delegate.value

    /**
     * Setters change the delegate itself, so later getters here or on the delegate see the new
     * value.
     */
    override fun setData(data: InputStream?) {
        delegate.setData(data)
    }

    override fun setEncoding(encoding: String?) {
        delegate.setEncoding(encoding)
    }

    override fun setMimeType(mimeType: String?) {
        delegate.setMimeType(mimeType)
    }

    override fun setResponseHeaders(responseHeaders: Map<String, String>?) {
        delegate.setResponseHeaders(responseHeaders)
    }

    /**
     * Status code and reason phrase are set together as one pair.
     */
    override fun setStatusAndReason(statusCode: Int, reasonPhrase: String) {
        delegate.setStatusAndReason(statusCode, reasonPhrase)
    }
}
