/*
 * Sends web view page, request, error and JavaScript dialog callbacks along a singly linked chain
 * of handlers built with setNext. A subclass overrides a callback to act on it, then either calls
 * super (or next) to pass it on or returns without doing so to stop the chain there. The only
 * shared state is each item's next link. At the chain's end, void callbacks do nothing,
 * response-returning ones give null and Boolean ones give false, except onJsPrompt, which gives
 * true.
 */
package bb

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.WebView
import wa.FileChooserParams
import wa.JsPromptResult
import wa.JsResult
import wa.RenderProcessGoneDetail
import wa.RequestInfo
import wa.ValueCallback
import wa.WebResourceError
import wa.WebResponse as WebResourceResponse

/**
 * One link in a chain of web view callback handlers; every callback is passed on to [next] by default.
 */
abstract class FunctionItem {
    private val TAG = "FunctionItem"

    /**
     * Null marks the last item; being protected, subclasses can forward to it or skip it.
     */
    protected var next: FunctionItem? = null

    /**
     * The JVM name keeps this method from clashing with the setter that the next property already
     * generates with the same erased signature, so Java callers see setNextItem.
     */
    @JvmName("setNextItem")
    fun setNext(next: FunctionItem) {
        // Replaces any earlier link, so items after the old next leave the chain unless the new
        // item links to them.
        this.next = next
    }

    open fun onPageFinished(view: WebView?, url: String?) {
        next?.onPageFinished(view, url)
    }

    open fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        next?.onPageStarted(view, url, favicon)
    }

    open fun onPageCommitVisible(view: WebView?, url: String?) {
        next?.onPageCommitVisible(view, url)
    }

    open fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail): Boolean {
        // False from the end of the chain means no item claimed the renderer loss.
        return next?.onRenderProcessGone(view, detail) ?: false
    }

    open fun onReceivedError(
        view: WebView?, errorCode: Int, description: String?, failingUrl: String?
    ) {
        next?.onReceivedError(view, errorCode, description, failingUrl)
    }

    /**
     * Both overloads yield false when no item claims the load, so a bare chain overrides nothing.
     */
    open fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = next?.shouldOverrideUrlLoading(
        view, url
    ) ?: false

    open fun shouldOverrideUrlLoading2(view: WebView?, request: RequestInfo): Boolean {
        return next?.shouldOverrideUrlLoading2(view, request) ?: false
    }

    /**
     * Null means no item supplied a substitute response.
     */
    open fun shouldInterceptRequest(view: WebView?, request: RequestInfo?): WebResourceResponse? {
        return next?.shouldInterceptRequest(view, request)
    }

    open fun onReceivedError(
        view: WebView?, request: RequestInfo, error: WebResourceError
    ) {
        next?.onReceivedError(view, request, error)
    }

    open fun onReceivedHttpError(
        view: WebView?, request: RequestInfo, errorResponse: WebResourceResponse
    ) {
        next?.onReceivedHttpError(view, request, errorResponse)
    }

    open fun onProgressChanged(view: WebView?, newProgress: Int) {
        next?.onProgressChanged(view, newProgress)
    }

    open fun onReceivedTitle(view: WebView?, title: String?) {
        next?.onReceivedTitle(view, title)
    }

    open fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return next?.shouldInterceptRequest(view, url)
    }

    open fun onJsConfirm(
        view: WebView?, url: String?, message: String?, result: JsResult
    ): Boolean {
        return next?.onJsConfirm(view, url, message, result) ?: false
    }

    open fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult
    ): Boolean {
        return next?.onJsBeforeUnload(view, url, message, result) ?: false
    }

    open fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult
    ): Boolean {
        // Unlike the other Boolean callbacks, this defaults to true, so a chain of one item
        // without an override reports the prompt as handled.
        return next?.onJsPrompt(view, url, message, defaultValue, result) ?: true
    }

    open fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return next?.onShowFileChooser(view, filePathCallback, fileChooserParams) ?: false
    }

    open fun openFileChooser(callback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        next?.openFileChooser(callback, acceptType, capture)
    }

    open fun onConsoleMessage(cm: IConsoleMessage?): Boolean {
        return next?.onConsoleMessage(cm) ?: false
    }
}
