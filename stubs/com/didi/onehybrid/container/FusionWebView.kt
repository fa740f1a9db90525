// Stand-in for the maker's hybrid WebView container: an Android WebView that passes URL loads to
// its web clients and a page's bridge call (module, method, JSON arguments) to the method that the
// module exported under that name with @JsMethod.
package com.didi.onehybrid.container

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.didi.onehybrid.BaseHybridModule
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.JsCallback
import com.didi.onehybrid.jsbridge.JsMethod
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import webclient.FusionWebClient
import webview.IWebView

open class FusionWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), IWebView {

    private val webClients = CopyOnWriteArrayList<FusionWebClient>()
    private val modules = HashMap<String, BaseHybridModule>()
    private val container = object : HybridableContainer {
        override fun getActivity(): Activity? = this@FusionWebView.activity
        override fun getWebView(): FusionWebView = this@FusionWebView
    }

    init {
        webViewClient = ForwardingClient()
    }

    override fun getActivity(): Activity? = context as? Activity

    fun addWebClient(client: FusionWebClient) {
        webClients.add(client)
    }

    /** Runs a page's bridge call; false when no exported module method has that name. */
    fun invokeBridge(moduleName: String, methodName: String, args: JSONObject?, callback: JsCallback?): Boolean {
        val module = modules[moduleName] ?: FusionEngine.getModuleClass(moduleName)
            ?.getConstructor(HybridableContainer::class.java)?.newInstance(container)
            ?.also { modules[moduleName] = it }
            ?: return false
        val method = module.javaClass.methods.firstOrNull { it.getAnnotation(JsMethod::class.java)?.value == methodName }
            ?: return false
        method.invoke(module, args ?: JSONObject(), callback)
        return true
    }

    /** Releases what the container holds for this view. */
    fun release() {
        webClients.clear()
        modules.clear()
    }

    /** Passes URL loads to the web clients; the first that takes one keeps it from loading. */
    open inner class ForwardingClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            webClients.any { it.shouldOverrideUrlLoading(this@FusionWebView, request.url.toString()) }
    }
}
