package ra

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import bb.FunctionItem
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.container.FusionWebView
import com.didi.onehybrid.util.WhiteCheckUtil
import pa.RequestInfoAdapter
import pa.WebResourceResponseAdapter
import wa.WebResourceError
import android.webkit.WebView as AndroidWebView

/**
 * The app's hybrid web view: a [FusionWebView] whose page and chrome callbacks go through a chain
 * of [FunctionItem]s. It carries a white-screen checker ("whiteChecker").
 */
class HybridWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FusionWebView(context, attrs), WebView {

    private val extras = HashMap<String, Any?>()
    private var functionItem: FunctionItem? = null

    init {
        extras["whiteChecker"] = WhiteCheckUtil()
        webViewClient = object : ForwardingClient() {
            override fun onPageStarted(view: AndroidWebView, url: String?, favicon: Bitmap?) {
                functionItem?.onPageStarted(this@HybridWebView, url, favicon)
            }

            override fun onPageFinished(view: AndroidWebView, url: String?) {
                functionItem?.onPageFinished(this@HybridWebView, url)
            }

            override fun shouldInterceptRequest(view: AndroidWebView, request: WebResourceRequest): WebResourceResponse? {
                val response = functionItem?.shouldInterceptRequest(this@HybridWebView, RequestInfoAdapter(request)) ?: return null
                return response.value as? WebResourceResponse
                    ?: WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData())
            }

            override fun onReceivedError(view: AndroidWebView, request: WebResourceRequest, error: android.webkit.WebResourceError) {
                functionItem?.onReceivedError(this@HybridWebView, RequestInfoAdapter(request), WebResourceError(error.errorCode, error.description))
            }

            override fun onReceivedHttpError(view: AndroidWebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                functionItem?.onReceivedHttpError(this@HybridWebView, RequestInfoAdapter(request), WebResourceResponseAdapter(errorResponse))
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: AndroidWebView, newProgress: Int) {
                functionItem?.onProgressChanged(this@HybridWebView, newProgress)
            }

            override fun onReceivedTitle(view: AndroidWebView, title: String?) {
                functionItem?.onReceivedTitle(this@HybridWebView, title)
            }

            override fun onConsoleMessage(message: ConsoleMessage): Boolean =
                functionItem?.onConsoleMessage(object : IConsoleMessage {
                    override fun message(): String = message.message()
                    override fun sourceId(): String = message.sourceId()
                    override fun lineNumber(): Int = message.lineNumber()
                    override fun messageLevel(): String = message.messageLevel().name
                }) ?: false
        }
    }

    /** The first item of the chain that hears this view's callbacks. */
    fun setFunctionItem(item: FunctionItem) {
        functionItem = item
    }

    fun putExtraData(key: String, value: Any?) {
        extras[key] = value
    }

    override fun getExtraData(key: String): Any? = extras[key]

    override fun getOriginalUrl(): String? = super.getOriginalUrl()

    override fun getBridgeInvoker(): WebView.BridgeInvoker = object : WebView.BridgeInvoker {
        override fun evaluateJavascript(script: String) = this@HybridWebView.evaluateJavascript(script, null)
    }
}
