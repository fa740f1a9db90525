package pa

import android.os.Build.VERSION_CODES
import android.webkit.WebResourceResponse
import androidx.annotation.RequiresApi
import java.io.InputStream
import wa.WebResponse as WebResourceResponse2

/**
 * Every member delegates to origin. With a null origin, getters return null (getStatusCode returns
 * -1), and setters silently do nothing.
 */
class WebResourceResponseAdapter(private val origin: WebResourceResponse?): WebResourceResponse2 {

    /**
     * The media type
     */
    override fun getMimeType(): String? {
        return origin?.mimeType
    }

    /**
     * Sets the media type of this response.
     *
     * @param mimeType The new media type for this response.
     */
    override fun setMimeType(mimeType: String?) {
        origin?.mimeType = mimeType
    }

    /**
     * The HTTP status code
     */
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun getStatusCode(): Int  = origin?.statusCode ?: -1

    /**
     * Sets the status code and reason phrase of this response.
     *
     * @param statusCode The new status code for this response.
     */
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun setStatusAndReason(statusCode: Int, reasonPhrase: String) {
        // With a null origin the status and reason are not recorded anywhere, and a later
        // getStatusCode still returns -1.
        origin?.setStatusCodeAndReasonPhrase(statusCode, reasonPhrase)
    }

    /**
     * The opaque encoding of the resource.
     */
    override fun getEncoding(): String? {
        return origin?.encoding
    }

    override fun setEncoding(encoding: String?) {
        origin?.encoding = encoding
    }

    /**
     * The InputStream where Data is obtained from when responding to the resource load request.
     */
    override fun getData(): InputStream? {
        return origin?.data
    }

    override fun setData(data: InputStream?) {
       // The stream is handed to origin as is; this adapter neither reads nor closes it.
       origin?.data = data
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun getReasonPhrase(): String? {
        return origin?.reasonPhrase
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override  fun getResponseHeaders(): Map<String, String>? {
        return origin?.responseHeaders
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    override fun setResponseHeaders(headers: Map<String,String>?) {
        origin?.responseHeaders = headers
    }

    /**
     * Gives back the wrapped platform response, which is null when the adapter was built with
     * null.
     */
    override val value: Any?
        get() = origin
}
