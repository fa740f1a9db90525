/*
 * Answers configuration queries for one hybrid web page by combining the engine-wide settings from
 * FusionEngine.getConfig() with up to four optional per-instance settings. Depending on the query,
 * a present instance setting replaces the engine value (view interception, offline URL test,
 * fusion business flag), is appended to it (headers, user agent, mime types, interceptors), or is
 * ORed with it (URL interception). Bridge messages go to every registered BridgeInvoke in list
 * order. Mime types and resource interceptors are built on first use and cached in fields, so they
 * reflect the settings at that first call.
 */
package lb

import android.content.Context
import bc.Logger as Loger
import app.webresource.ResourceInterceptor
import com.didi.onehybrid.BridgeInvoke
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import fc.RemoteConfig
import org.json.JSONObject
import ra.WebView as HybridWebView

class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: FusionBusinessSetting?,
    private val offlineBundleSetting: OfflineBundleSetting?,
    private val bridgeSetting: BridgeSetting?
) {

    companion object {
        // Shared across instances; copied when the cache mime types are first built
        private val defaultMimeType: MutableSet<String> = mutableSetOf(
            "application/javascript", "application/ecmascript", "application/x-ecmascript",
            "application/x-javascript", "text/ecmascript", "text/javascript", "text/javascript1.0",
            "text/javascript1.1", "text/javascript1.2", "text/javascript1.3", "text/javascript1.4",
            "text/javascript1.5", "text/jscript", "text/livescript", "text/x-ecmascript",
            "text/x-javascript", "image/gif", "image/jpeg", "image/png", "image/bmp", "image/webp",
            "image/tiff", "image/vnd.microsoft.icon", "image/x-icon", "text/css", "application/octet-stream"
        )
    }

    private val TAG: String = "FusionSettingSupervisor"
    /**
     * Filled once in init from remote config; read only by isHookUrl.
     */
    private val mHookUrlList: MutableList<String> = ArrayList()
    private val bridgeInvokes: MutableList<BridgeInvoke> = ArrayList()
    private val mInterceptor: MutableList<ResourceInterceptor> = ArrayList()
    private var mOfflineInterceptor: ResourceInterceptor? = null
    private var mOfflineOpen: Boolean = false
    /**
     * An empty set means the cache has not been built yet. After a build it always holds at least
     * the shared default types, so it is built once per instance.
     */
    private var cacheMimeType: Set<String> = emptySet()
    private var closeInterceptRemind: Boolean = false

    init {
        // The engine's bridge invoke is added first, so onInvokeMessage and dispatchInvokeMessage
        // reach it before the instance's bridge setting.
        bridgeInvokes.add(FusionEngine.getConfig().getBridgeInvoke())

        if (bridgeSetting != null) {
            bridgeInvokes.add(bridgeSetting)
        }

        // The value is split on commas without trimming. For example, "a.com,b.com" gives two
        // patterns. An empty value leaves the list empty, so isHookUrl returns false.
        val hookUrls = RemoteConfig.getParam("fusion_url_protocol_hook", "whitelist_android", "") as String
        if (hookUrls.isNotEmpty()) {
            mHookUrlList.addAll(hookUrls.split(",").toList())
        }
    }

    /**
     * Business headers are put into the map returned by the engine config, so a business header
     * replaces an engine header with the same key.
     */
    fun getHeaders(): Map<String, String> {
        val header = FusionEngine.getConfig().getBusinessSetting().getHeaders()
        fusionBusinessSetting?.getHeaders()?.let {
            header.putAll(it)
        }
        return header
    }

    /**
     * When an instance resource setting exists, its answer is returned and the engine's answer is
     * ignored.
     */
    fun shouldInterceptView(webView: HybridWebView?, url: String?): Boolean {
        val defaultIntercept = FusionEngine.getConfig().getResourceSetting().shouldInterceptView(webView, url)
        if (resourceSetting != null) {
            return resourceSetting.shouldInterceptView(webView, url)
        }
        return defaultIntercept
    }

    /**
     * The business agent is appended after a space. For example, engine "Base" and business "Ext"
     * give "Base Ext"; a null business agent returns "Base".
     */
    fun getUserAgent(): String {
        val userAgent = FusionEngine.getConfig().getBusinessSetting().getUserAgent()
        return fusionBusinessSetting?.getUserAgent()?.let {
            "$userAgent $it"
        } ?: userAgent
    }

    /**
     * Builds the union of the shared defaults, the engine and instance default types, and the
     * engine and instance cache types, then answers by exact string match.
     */
    fun isCacheMimeType(mimeType: String): Boolean {
        if (cacheMimeType.isEmpty()) {
            val temp = mutableSetOf<String>()
            temp.addAll(FusionEngine.getConfig().getResourceSetting().getCacheMimeTypes())

            resourceSetting?.getCacheMimeTypes()?.let {
                temp.addAll(it)
            }

            // This is a copy of the shared set. Types added here stay in this instance's cache
            // only.
            val newDefaultMimeType = defaultMimeType.toMutableSet()
            newDefaultMimeType.addAll(FusionEngine.getConfig().getResourceSetting().getDefaultMimeTypes())

            resourceSetting?.getDefaultMimeTypes()?.let {
                newDefaultMimeType.addAll(it)
            }
            cacheMimeType = newDefaultMimeType.plus(temp)
        }
        return cacheMimeType.contains(mimeType)
    }
    fun getCacheMimeType(): Set<String> {
        // Called only to build the cache if it is still empty
        isCacheMimeType("mimeType: String")
        return cacheMimeType
    }

    fun isOfflineUrl(url: String): Boolean {
        return offlineBundleSetting?.isOfflineUrl(url)
            ?: FusionEngine.getConfig().getOfflineBundleSetting().isOfflineUrl(url)
    }

    fun setOfflineOpen(open: Boolean) {
        mOfflineOpen = open
    }

    fun isOfflineOpen(): Boolean {
        return mOfflineOpen
    }
    /**
     * The business setting receives the engine's result rather than the original url; if it
     * returns null, the engine's result is kept.
     */
    fun getOfflineUrl(url: String): String {
        var offlineUrl = FusionEngine.getConfig().getBusinessSetting().getOfflineUrl(url)

        fusionBusinessSetting?.getOfflineUrl(offlineUrl)?.let {
            offlineUrl = it
        }
        return offlineUrl
    }

    /**
     * A result is stored only when it is non-null, so while both sources return null every call
     * asks them again.
     */
    fun getOfflineInterceptor(): ResourceInterceptor? {
        if (mOfflineInterceptor == null) {
            mOfflineInterceptor = offlineBundleSetting?.getOfflineInterceptor()
                ?: FusionEngine.getConfig().getOfflineBundleSetting().getOfflineInterceptor()
        }
        Loger.debug(TAG, "OfflineInterceptor is $mOfflineInterceptor")

        return mOfflineInterceptor
    }

    /**
     * Built only while the list is empty, taking the engine interceptor first and then the
     * instance one. If both are null, the list stays empty and is rebuilt on each call. The
     * returned list is the backing field.
     */
    fun getOfflineInterceptors(): List<ResourceInterceptor> {
        if (mInterceptor.isEmpty()) {
            val debugInterceptor = FusionEngine.getConfig().getResourceSetting().getResourceInterceptor()
            debugInterceptor?.let {
                // Skips adding an interceptor the list already contains, so one object returned by
                // both sources appears once.
                if (!mInterceptor.contains(it)) {
                    mInterceptor.add(it)
                }
            }

            val interceptor = resourceSetting?.getResourceInterceptor()
            interceptor?.let {
                if (!mInterceptor.contains(it)) {
                    mInterceptor.add(it)
                }
            }
        }
        return mInterceptor
    }

    fun reportPerformance(url: String, performance: JSONObject) {
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

    fun isUsingFusionBusiness(): Boolean {
        return resourceSetting?.isUsingFusionBusiness() ?: FusionEngine.getConfig().getResourceSetting().isUsingFusionBusiness()
    }
    fun onInvokeMessage(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach {
            it.onInvokeMessage(invokeMessage)
        }
    }

    fun dispatchInvokeMessage(invokeMessage: InvokeMessage) {
        bridgeInvokes.forEach {
            it.dispatchInvokeMessage(invokeMessage)
        }
    }

    /**
     * Either the engine or the business setting can claim the URL; a missing business setting
     * counts as false.
     */
    fun shouldInterceptUrl(context: Context, url: String): Boolean {
        val defaultIntercept = FusionEngine.getConfig().getBusinessSetting().shouldInterceptUrl(context, url)
        val businessIntercept = fusionBusinessSetting?.shouldInterceptUrl(context, url) ?: false
        return defaultIntercept || businessIntercept
    }
    /**
     * App identity values (version code, version name, key, name) come only from the engine
     * config, never from the instance offline bundle setting.
     */
    fun getAppVersionCode(): Int {
        return FusionEngine.getConfig().getOfflineBundleSetting().getAppVersionCode()
    }

    fun getAppVersionName(): String {
        return FusionEngine.getConfig().getOfflineBundleSetting().getAppVersionName()
    }

    fun getAppKey(): String {
        return FusionEngine.getConfig().getOfflineBundleSetting().getAppKey()
    }
    fun isHookUrl(url: String?): Boolean {
        return mHookUrlList.any { (url?.contains(it)) == true }
    }
    fun getAppName(): String {
        return FusionEngine.getConfig().getOfflineBundleSetting().getAppName()
    }
    /**
     * A plain flag kept per instance for callers; nothing in this class reads it.
     */
    fun setCloseInterceptRemind(closeInterceptRemind: Boolean) {
        this.closeInterceptRemind = closeInterceptRemind
    }

    fun isCloseInterceptRemind(): Boolean {
        return closeInterceptRemind
    }
}
