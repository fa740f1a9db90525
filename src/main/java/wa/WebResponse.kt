/*
 * Lets a hybrid web view build or change the response it serves: body stream, encoding, MIME type,
 * headers and status.
 */
package wa

import java.io.InputStream

/** A response that a hybrid web view shows; [value] is the platform response it wraps, if any. */
interface WebResponse : BaseCallback {
    fun getData(): InputStream?
    fun setData(data: InputStream?)
    fun getEncoding(): String?
    fun setEncoding(encoding: String?)
    fun getMimeType(): String?
    fun setMimeType(mimeType: String?)
    fun getReasonPhrase(): String?
    fun getResponseHeaders(): Map<String, String>?
    fun setResponseHeaders(responseHeaders: Map<String, String>?)
    fun getStatusCode(): Int
    /**
     * Status and reason are set only together; the reason phrase has a getter but no setter of its
     * own.
     */
    fun setStatusAndReason(statusCode: Int, reasonPhrase: String)
}
