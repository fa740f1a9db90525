/*
 * Turns each overridden WebViewClient and WebChromeClient callback into a call on the one
 * FunctionItem set by setFunctionItem, and passes this view rather than the raw Android one. The
 * Android request, error, response, JS dialog, file chooser and console objects are wrapped in the
 * chain's own interface types. With no item set, each callback does nothing or falls back to
 * WebView's default handling. Extras live in a map read through getExtraData, and getBridgeInvoker
 * runs scripts in the page.
 */
package ra

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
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
import wa.JsPromptResult
import wa.RenderProcessGoneDetail
import wa.ValueCallback
import wa.WebResourceError
import android.webkit.WebView as AndroidWebView
import android.webkit.WebChromeClient.FileChooserParams as FileChooserParamsAndroid

/**
 * The app's hybrid web view: a [FusionWebView] whose page and chrome callbacks go through a chain
 * of [FunctionItem]s. It carries a white-screen checker ("whiteChecker").
 */
class HybridWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FusionWebView(context, attrs), WebView {

    /**
     * Seeded with the white-screen checker under "whiteChecker". putExtraData may replace that
     * entry or set it to null.
     */
    private val extras = HashMap<String, Any?>()
    /**
     * Null until setFunctionItem is called. Until then, void callbacks do nothing, boolean ones
     * answer false, and interception returns null.
     */
    private var functionItem: FunctionItem? = null

    init {
        extras["whiteChecker"] = WhiteCheckUtil()
        // ForwardingClient is the base class, so any callback not overridden here keeps its
        // behaviour.
        webViewClient = object : ForwardingClient() {
            override fun onPageStarted(view: AndroidWebView, url: String?, favicon: Bitmap?) {
                functionItem?.onPageStarted(this@HybridWebView, url, favicon)
            }

            override fun onPageFinished(view: AndroidWebView, url: String?) {
                functionItem?.onPageFinished(this@HybridWebView, url)
            }

            override fun onPageCommitVisible(view: AndroidWebView, url: String?) {
                functionItem?.onPageCommitVisible(this@HybridWebView, url)
            }

            // The older string URL overload. With no chain it answers false, so WebView loads the
            // URL itself.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: AndroidWebView, url: String?): Boolean =
                functionItem?.shouldOverrideUrlLoading(this@HybridWebView, url) ?: false

            // Asks ForwardingClient first. The chain is consulted only when that answers false,
            // and only a true from the chain overrides the load.
            override fun shouldOverrideUrlLoading(view: AndroidWebView, request: WebResourceRequest): Boolean =
                super.shouldOverrideUrlLoading(view, request) ||
                    functionItem?.shouldOverrideUrlLoading2(this@HybridWebView, RequestInfoAdapter(request)) == true

            // Answering false, the no-chain default, reports the lost renderer as unhandled, which
            // makes the platform end the app process.
            override fun onRenderProcessGone(view: AndroidWebView, detail: android.webkit.RenderProcessGoneDetail): Boolean =
                functionItem?.onRenderProcessGone(this@HybridWebView, object : RenderProcessGoneDetail {
                    override fun didCrash() = detail.didCrash()
                }) ?: false

            override fun shouldInterceptRequest(view: AndroidWebView, request: WebResourceRequest): WebResourceResponse? {
                // A null chain or a null answer returns null, which lets WebView fetch the
                // resource itself.
                val response = functionItem?.shouldInterceptRequest(this@HybridWebView, RequestInfoAdapter(request)) ?: return null
                // If the chain's answer already wraps an Android response, that response is
                // returned as is. Otherwise a new one is built from the answer's MIME type,
                // encoding and data stream.
                return response.value as? WebResourceResponse
                    ?: WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData())
            }

            override fun onReceivedError(view: AndroidWebView, request: WebResourceRequest, error: android.webkit.WebResourceError) {
                // The Android error is reduced to its code and description.
                functionItem?.onReceivedError(this@HybridWebView, RequestInfoAdapter(request), WebResourceError(error.errorCode, error.description))
            }

            override fun onReceivedHttpError(view: AndroidWebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                functionItem?.onReceivedHttpError(this@HybridWebView, RequestInfoAdapter(request), WebResourceResponseAdapter(errorResponse))
            }
        }
        // The chrome callbacks follow the same pattern and wrap the Android objects in the chain's
        // interface types.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: AndroidWebView, newProgress: Int) {
                functionItem?.onProgressChanged(this@HybridWebView, newProgress)
            }

            override fun onReceivedTitle(view: AndroidWebView, title: String?) {
                functionItem?.onReceivedTitle(this@HybridWebView, title)
            }

            // For JS dialogs, false, the no-chain default, leaves WebView to show its own dialog.
            // The chain answers through a JsAnswer.
            override fun onJsConfirm(view: AndroidWebView, url: String?, message: String?, result: android.webkit.JsResult): Boolean =
                functionItem?.onJsConfirm(this@HybridWebView, url, message, JsAnswer(result)) ?: false

            override fun onJsBeforeUnload(view: AndroidWebView, url: String?, message: String?, result: android.webkit.JsResult): Boolean =
                functionItem?.onJsBeforeUnload(this@HybridWebView, url, message, JsAnswer(result)) ?: false

            override fun onJsPrompt(view: AndroidWebView, url: String?, message: String?, defaultValue: String?,
                                    result: android.webkit.JsPromptResult): Boolean =
                functionItem?.onJsPrompt(this@HybridWebView, url, message, defaultValue, JsAnswer(result)) ?: false

            // Wraps both Android objects. value exposes the originals, and parseResult defers to
            // the platform's static parser.
            override fun onShowFileChooser(view: AndroidWebView, callback: android.webkit.ValueCallback<Array<Uri>>,
                                           params: FileChooserParamsAndroid): Boolean =
                functionItem?.onShowFileChooser(this@HybridWebView, object : ValueCallback<Array<Uri>> {
                    override val value: Any get() = callback
                    override fun onReceiveValue(value: Array<Uri>) = callback.onReceiveValue(value)
                }, object : wa.FileChooserParams {
                    override val value: Any get() = params
                    override val acceptTypes: Array<String?> get() = params.acceptTypes
                    override val filenameHint: String? get() = params.filenameHint
                    override val isCaptureEnabled: Boolean get() = params.isCaptureEnabled
                    override val mode: Int get() = params.mode
                    override val title: CharSequence? get() = params.title
                    override fun createIntent(): Intent = params.createIntent()
                    override fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>? =
                        FileChooserParamsAndroid.parseResult(resultCode, data)
                }) ?: false

            // The console level reaches the chain as its enum name, such as ERROR. False keeps the
            // default console handling.
            override fun onConsoleMessage(message: ConsoleMessage): Boolean =
                functionItem?.onConsoleMessage(object : IConsoleMessage {
                    override fun message(): String = message.message()
                    override fun sourceId(): String = message.sourceId()
                    override fun lineNumber(): Int = message.lineNumber()
                    override fun messageLevel(): String = message.messageLevel().name
                }) ?: false
        }
    }

    /** A page's alert, confirm or prompt answer, as the chain takes it. */
    private class JsAnswer(private val result: android.webkit.JsResult) : JsPromptResult {
        override fun confirm() = result.confirm()
        override fun cancel() = result.cancel()
        /**
         * Only answers made in onJsPrompt wrap a prompt result, which this cast needs.
         */
        override fun confirm(result: String?) = (this.result as android.webkit.JsPromptResult).confirm(result)
    }

    /** The first item of the chain that hears this view's callbacks. */
    fun setFunctionItem(item: FunctionItem) {
        functionItem = item
    }

    fun putExtraData(key: String, value: Any?) {
        extras[key] = value
    }

    /**
     * Returns null for any key never put.
     */
    override fun getExtraData(key: String): Any? = extras[key]

    override fun getOriginalUrl(): String? = super.getOriginalUrl()

    /**
     * Returns a new invoker on each call. Scripts run with no result callback, so their return
     * values are dropped.
     */
    override fun getBridgeInvoker(): WebView.BridgeInvoker = object : WebView.BridgeInvoker {
        override fun evaluateJavascript(script: String) = this@HybridWebView.evaluateJavascript(script, null)
    }
}
