/*
 * Robolectric tests for the hybrid web layer, where HybridWebView routes platform WebViewClient
 * and WebChromeClient callbacks into a chain of FunctionItem objects joined by setFunctionItem and
 * setNext. The tests raise those callbacks by hand through the view's shadow and check what each
 * link does. They cover the error chrome client's progress indicator, white-screen check and error
 * reporting, prompt and confirm hooks, offline resource interception, the settings supervisor,
 * scheme handling, a bridge module that finishes its host, and small helpers. request builds a
 * fake WebResourceRequest, and Recorder ends a chain to show which errors got through.
 */
package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.widget.FrameLayout
import app.webresource.ResourceCacheHandler
import app.webresource.ResourceInterceptor
import bb.FunctionItem
import com.didi.onehybrid.BridgeInvoke
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.jsbridge.InvokeMessage
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.LauncherActivity
import db.InterceptResponse
import eb.ErrorWebChromeClient
import hybrid.util.JsonUtil2
import hybrid.util.WebViewReleaser
import lb.BridgeSetting
import lb.FusionBusinessSetting
import lb.FusionSettingSupervisor
import lb.ResourceSetting
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pa.WebResourceResponseAdapter
import qa.WebIndicator
import ra.HybridWebView
import ra.WebView
import scheme.SchemeWebViewClient
import ub.ExportMethod
import ub.ExportModule
import wa.ForwardingRequestInfo
import wa.RequestInfo
import wa.ResponseWrapper
import wa.WebResourceError
import wa.WebResponse
import yb.BundleInfo
import yb.UrlTree
import za.WebDelegate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebTest {
    private val activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun request(url: String, method: String = "GET", mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = method
        override fun getRequestHeaders(): Map<String, String> = mapOf("Referer" to "https://h5.example/")
    }

    /** The end of a chain: records what reaches it. */
    class Recorder : FunctionItem() {
        val seen = ArrayList<String>()
        /**
         * Records only the URL of each error that reaches the end of the chain.
         */
        override fun onReceivedError(view: WebView?, request: RequestInfo, error: WebResourceError) {
            seen.add("error ${request.url}")
        }
    }

    @Test
    fun errorChromeClientDrivesTheIndicatorChecksOnceAndReportsErrors() {
        val view = HybridWebView(activity)
        val indicator = WebIndicator(activity)
        val info = FusionRuntimeInfo()
        val loads = ArrayList<String>()
        // The delegate is found in the view's extra data under the key webDelegate; it records
        // progress and completion calls.
        view.putExtraData("webDelegate", object : WebDelegate {
            override fun onLoadingProgress() { loads.add("progress") }
            override fun onLoadComplete(view: WebView?) { loads.add("complete") }
        })
        val client = ErrorWebChromeClient(view, indicator, info)
        val recorder = Recorder()
        // The recorder comes after the client, so it sees only what the client passes on.
        client.setNext(recorder)
        view.setFunctionItem(client)
        val chrome = shadowOf(view).webChromeClient
        view.loadUrl("https://h5.example/page")

        chrome.onProgressChanged(view, 40)
        assertEquals(View.VISIBLE, indicator.visibility)
        assertEquals(40, indicator.progress)
        chrome.onProgressChanged(view, 100)
        // A repeated 100 calls onLoadComplete again, giving two complete entries, but adds no
        // second white check.
        chrome.onProgressChanged(view, 100)
        assertEquals(View.GONE, indicator.visibility)
        assertEquals(0, indicator.progress)
        assertEquals(listOf("progress", "complete", "complete"), loads)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("one white-screen check", 1, info.whiteChecks.size)

        shadowOf(view).webViewClient.onPageFinished(view, "https://h5.example/page")
        // Finishing the page runs JavaScript that calls the page's
        // whiteCheck.onDomContentLoaded().
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("whiteCheck.onDomContentLoaded()"))

        val before = Omega.getTrackedEvents().size
        chrome.onConsoleMessage(ConsoleMessage("boom", "app.js", 7, ConsoleMessage.MessageLevel.ERROR))
        shadowOf(view).webViewClient.onReceivedHttpError(view, request("https://h5.example/api"),
            WebResourceResponse("text/plain", "utf-8", 502, "Bad Gateway", emptyMap(), null))
        val events = Omega.getTrackedEvents().drop(before)
        assertEquals(listOf("tech_web_console_msg", "tech_web_http_error"), events.map { it.eventId })
        assertEquals("boom", events[0].attrs["message"])
        assertEquals(502, events[1].attrs["status"])

        val error = object : android.webkit.WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "offline"
        }
        // The image request is marked as not for the main frame, so its error stops in the client.
        shadowOf(view).webViewClient.onReceivedError(view, request("https://h5.example/img.png", mainFrame = false), error)
        shadowOf(view).webViewClient.onReceivedError(view, request("https://h5.example/page"), error)
        assertEquals("only the main frame's error is passed up", listOf("error https://h5.example/page"), recorder.seen)
    }

    @Test
    fun pagePromptsConfirmsAndUrlLoadsReachTheChain() {
        val view = HybridWebView(activity)
        val seen = ArrayList<String>()
        view.setFunctionItem(object : FunctionItem() {
            override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: wa.JsPromptResult): Boolean {
                seen.add("prompt $message")
                result.confirm("42")
                return true
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: wa.JsResult): Boolean {
                seen.add("confirm $message")
                result.cancel()
                return true
            }

            override fun shouldOverrideUrlLoading2(view: WebView?, request: RequestInfo): Boolean {
                seen.add("load ${request.getUrl()}")
                return true
            }
        })
        val answers = ArrayList<String?>()
        // The platform JsPromptResult calls this receiver once it is settled, so answers gets the
        // confirmed string.
        val prompt = android.webkit.JsPromptResult { answers.add((it as android.webkit.JsPromptResult).stringResult) }
        val confirm = org.robolectric.shadows.ShadowJsPromptResult.newInstance()
        val chrome = shadowOf(view).webChromeClient
        assertTrue(chrome.onJsPrompt(view, "https://h5.example/", "age?", "", prompt))
        assertTrue(chrome.onJsConfirm(view, "https://h5.example/", "sure?", confirm))
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request("https://h5.example/next")))
        assertEquals(listOf("prompt age?", "confirm sure?", "load https://h5.example/next"), seen)
        assertEquals(listOf("42"), answers)
        assertTrue(org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowJsResult>(confirm).wasCancelled())
    }

    /**
     * Serves an empty style sheet for any request path ending in .css and returns null for every
     * other path; the chain form of intercept always returns null.
     */
    class CssInterceptor : ResourceInterceptor {
        override fun intercept(chain: ResourceInterceptor.Chain): InterceptResponse? = null
        override fun intercept(view: WebView?, resourceRequest: RequestInfo?): WebResponse? =
            if (resourceRequest?.url?.path?.endsWith(".css") == true)
                WebResourceResponseAdapter(WebResourceResponse("text/css", "utf-8", "body{}".byteInputStream()))
            else null
    }

    @Test
    fun cacheHandlerServesGetRequestsFromTheOfflineInterceptors() {
        val setting = object : ResourceSetting {
            override fun getResourceInterceptor(): ResourceInterceptor = CssInterceptor()
        }
        val info = FusionRuntimeInfo()
        val view = HybridWebView(activity)
        view.setFunctionItem(ResourceCacheHandler(FusionSettingSupervisor(setting, null, null, null), info))
        val client = shadowOf(view).webViewClient

        assertEquals("text/css", client.shouldInterceptRequest(view, request("https://h5.example/a.css"))!!.mimeType)
        assertNull(client.shouldInterceptRequest(view, request("https://h5.example/a.js")))
        assertNull("a POST is never served locally", client.shouldInterceptRequest(view, request("https://h5.example/b.css", "POST")))
        assertEquals(listOf("https://h5.example/a.css"), info.hits)
        assertTrue(info.misses.containsAll(listOf("https://h5.example/a.js", "https://h5.example/b.css")))
    }

    @Test
    fun supervisorLayersPageSettingsOverTheEngine() {
        Apollo.setToggle("fusion_url_protocol_hook", true, mapOf("whitelist_android" to "pay.example,hook.example"))
        val invoked = ArrayList<String>()
        val business = object : FusionBusinessSetting {
            override fun getHeaders(): MutableMap<String, String> = hashMapOf("X-Page" to "1")
            override fun getUserAgent() = "PayPage"
            override fun getOfflineUrl(url: String) = "$url?offline=1"
        }
        val bridge = object : BridgeSetting {
            override fun onInvokeMessage(invokeMessage: InvokeMessage) { invoked.add(invokeMessage.methodName) }
            override fun dispatchInvokeMessage(invokeMessage: InvokeMessage) {}
        }
        val supervisor = FusionSettingSupervisor(null, business, null, bridge)
        assertEquals("1", supervisor.getHeaders()["X-Page"])
        assertTrue(supervisor.getUserAgent().endsWith(" PayPage"))
        assertEquals("https://a/x?offline=1", supervisor.getOfflineUrl("https://a/x"))
        assertTrue(supervisor.isCacheMimeType("text/css"))
        assertFalse(supervisor.isCacheMimeType("text/html"))
        assertTrue(supervisor.isHookUrl("https://pay.example/x"))
        assertFalse(supervisor.isHookUrl("https://other.example/x"))
        // The bridge setting receives the message, and its method name "pay" is recorded.
        supervisor.onInvokeMessage(InvokeMessage("m", "pay", JSONObject()))
        assertEquals(listOf("pay"), invoked)
    }

    @Test
    fun schemeClientOpensAppSchemesAndApksAndToastsWhenNoAppTakesThem() {
        Apollo.setToggle("passenger_fusion_scheme_intent", true, mapOf("scheme" to "weixin://,alipays://"))
        FusionEngine.getInstance().urlManager.addSchemeUrl("https://pay.example")
        val view = HybridWebView(activity)
        view.addWebClient(SchemeWebViewClient())
        view.loadUrl("https://pay.example/checkout")
        val client = shadowOf(view).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(view, request("weixin://pay?id=1")))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(client.shouldOverrideUrlLoading(view, request("https://cdn.example/app.apk")))
        assertEquals("https://cdn.example/app.apk", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(client.shouldOverrideUrlLoading(view, request("https://cdn.example/page.html")))

        // From here, starting an activity first checks that something can handle the intent, so
        // the scheme below finds no app and takes the toast path.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(client.shouldOverrideUrlLoading(view, request("alipays://pay")))
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun payModuleFinishesTheHostWithTheChosenCoupon() {
        val view = HybridWebView(activity)
        assertTrue(view.invokeBridge("PayHybridModule", "selectedCoupon",
            JSONObject().put("coupon_id", "c9").put("select_best_combination", 1), null))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("c9", shadowOf(activity).resultIntent.getStringExtra("para_coupons_select"))
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("para_select_best_combination", 0))
        assertFalse("an unknown bridge method", view.invokeBridge("PayHybridModule", "noSuchMethod", null, null))
        assertFalse("an unknown module", view.invokeBridge("NoModule", "selectedCoupon", null, null))
    }

    class Exported {
        /**
         * One method exported under two names, so either name finds it.
         */
        @ExportMethod(["open", "show"])
        fun open() {}
    }

    @Test
    fun helpersWrapAdaptExportReleaseAndLookUpBundles() {
        val response = WebResourceResponse("text/html", "utf-8", null)
        val wrapped = ResponseWrapper(WebResourceResponseAdapter(response))
        wrapped.setStatusAndReason(404, "Not Found")
        assertEquals(404, response.statusCode)
        assertEquals(response, wrapped.value)
        val info = ForwardingRequestInfo(pa.RequestInfoAdapter(request("https://h5.example/p", "POST")))
        assertEquals("POST", info.getMethod())
        assertEquals("https://h5.example/", info.getReferrer())
        assertEquals("no platform request", -1, wa.ClientCertRequestWrapper(pa.ClientCertRequestAdapter(null), activity).getPort())

        val module = ExportModule("m", setOf(Exported::class.java))
        // getMethod before getMethodNames finds nothing; the names call is what fills the lookup,
        // after which both exported names lead to open.
        assertNull("nothing is collected before the names are asked", module.getMethod("open"))
        assertEquals("[\"open\",\"show\"]", module.getMethodNames().toString())
        assertEquals("open", module.getMethod("show")!!.name)

        val parent = FrameLayout(activity)
        val view = HybridWebView(activity).also { parent.addView(it) }
        // Releasing removes the view from its parent and destroys it, while a null view returns
        // false.
        assertTrue(WebViewReleaser.releaseFusionWebView(view))
        assertNull(view.parent)
        assertTrue(shadowOf(view).wasDestroyCalled())
        assertFalse(WebViewReleaser.releaseWebView(null))

        assertEquals("{\"a\":1,\"b\":2}", JsonUtil2.mergeExtras(JSONObject("{\"a\":1}"), "b" to 2).toString())
        val bundle = BundleInfo.fromJson(JSONObject("{\"bundle_name\":\"pay\",\"version\":\"3\",\"download_mode\":2}"))
        assertEquals("pay", bundle.bundleName)
        assertEquals(2, bundle.downloadMode)
        val tree = UrlTree()
        tree.putBundle("https://h5.example/pay", bundle)
        tree.put("https://h5.example/help/faq", "faq")
        assertEquals(bundle, tree.getBundle("https://h5.example/pay/index.html"))
        assertNull(tree.getBundle("https://h5.example/other"))
        assertEquals("faq", tree.getValue("https://h5.example/help/faq"))
        assertNotNull(hybrid.SharedHolder.INSTANCE)
    }
}
