/*
 * Turns a WebView's console messages and HTTP error responses into tracking events, one event per
 * call, each keyed by the page's original URL. Both methods are @JvmStatic, so Java callers reach
 * them on the object directly.
 */
package ac

import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.sdk.business.api.EventTracker
import ra.WebView
import wa.RequestInfo
import wa.WebResponse

/** Reports a web page's console messages and HTTP errors as tracking events. */
object ErrorReporter {

    @JvmStatic
    fun reportConsoleMessage(view: WebView, message: IConsoleMessage) {
        EventTracker.getInstance().trackEvent(
            "tech_web_console_msg", mapOf(
                "url" to view.getOriginalUrl(), "level" to message.messageLevel(),
                "message" to message.message(), "source" to message.sourceId(), "line" to message.lineNumber()
            )
        )
    }

    @JvmStatic
    fun reportHttpError(view: WebView, request: RequestInfo, errorResponse: WebResponse) {
        // The request URL becomes null when the request carries none, so that key can hold null.
        EventTracker.getInstance().trackEvent(
            "tech_web_http_error", mapOf(
                "url" to view.getOriginalUrl(), "request_url" to request.url?.toString(),
                "status" to errorResponse.getStatusCode(), "reason" to errorResponse.getReasonPhrase()
            )
        )
    }
}
