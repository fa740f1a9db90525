/*
 * Drives a web view's progress indicator and page hooks, and passes failures on to error
 * reporting. Below 100 progress, onProgressChanged shows and advances the indicator; at 100 it
 * hides and resets it and tells the delegate held in the view's extra data. The first time
 * progress reaches 100, it also schedules a white-screen check one second later. onPageFinished
 * injects script that signals the page's whiteCheck object once the DOM is ready. Console messages
 * and HTTP errors go to ErrorReporter, which catches its own exceptions, and resource errors reach
 * the base class only for main-frame requests.
 */
package eb

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import ac.ErrorReporter
import bb.FunctionItem as BaseWebChromeClient
import bc.Logger
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.WhiteCheckUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import qa.WebIndicator
import ra.WebView
import wa.WebResponse as ErrorResponse
import wa.RequestInfo
import wa.WebResourceError
import xb.Tasks
import za.WebDelegate

open class ErrorWebChromeClient(
        private val webView: WebView?,
        private val webIndicator: WebIndicator,
        private val fusionRuntimeInfo: FusionRuntimeInfo) : BaseWebChromeClient() {

    private val logTag = "ErrorViewItem"

    // Makes sure the white screen check is scheduled only once
    private val checkStarted = AtomicBoolean(false)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        val webDelegate = view?.getExtraData("webDelegate") as? WebDelegate
        if (newProgress < 100) {
            webIndicator.setVisibility(View.VISIBLE)
            webIndicator.setProgress(newProgress)
            webDelegate?.onLoadingProgress()
            Logger.debug(logTag, "onProgressChanged $newProgress")
        } else {
            webIndicator.setVisibility(View.GONE)
            webIndicator.reset()
            webDelegate?.onLoadComplete(view)
            // compareAndSet runs before the null test, so a null view still uses up the flag and
            // no check is ever scheduled.
            if (checkStarted.compareAndSet(false, true) && view != null) {
                // The URL is read now, not inside the delayed task, so the check gets the URL seen
                // at completion even if the view navigates during the second.
                val originalUrl = view.getOriginalUrl()
                Tasks.main.postDelayed({
                  // The checker is looked up only when the task runs; if none is stored, the check
                  // is skipped.
                  val  checker = view.getExtraData("whiteChecker") as? WhiteCheckUtil
                    Logger.debug("WhiteCheckUtil", checker.toString())
                    checker?.check(view, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, originalUrl, fusionRuntimeInfo)
                }, 1000, TimeUnit.MILLISECONDS)
            }
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Logger.debug("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        // If the document is already complete, the callback fires at once; otherwise it waits for
        // DOMContentLoaded.
        val command = "javascript:function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }" +
                "if (document.readyState === 'complete') { onExportPageLoaded(); } else " +
                "{ document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }"
        view?.getBridgeInvoker()?.evaluateJavascript(command)
        super.onPageFinished(view, url)
    }

    override fun onConsoleMessage(message: IConsoleMessage?): Boolean {
        if (message != null) {
            try {
                // This reports through the constructor's webView rather than the callback's
                // argument, so nothing is reported when that field is null.
                webView?.let { ErrorReporter.reportConsoleMessage(it, message) }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return super.onConsoleMessage(message)
    }

    override fun onReceivedError(view: WebView?, request: RequestInfo, error: WebResourceError) {
        Logger.info( "${javaClass.name}  onReceivedError ${request.getUrl()}")
        // The indicator is hidden for every failed request, subframes included, before the
        // main-frame filter runs.
        webIndicator.setVisibility(View.GONE)
        // Only errors of main-frame requests are passed on
        if (!request.isMainFrame()) {
            return
        }
        super.onReceivedError(view, request, error)
    }
    override fun onReceivedHttpError(
            view: WebView?, request: RequestInfo, errorResponse: ErrorResponse) {
        // Reporting needs a non-null view, but the base class is called either way.
        if (view != null) {
            try {
                ErrorReporter.reportHttpError(view, request, errorResponse)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

}
