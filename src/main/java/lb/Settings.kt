/*
 * Declares four web-page setting interfaces whose methods all have defaults, so an implementer
 * overrides only what differs. App-identity values are read from AppInfo on each call.
 */
package lb

import android.content.Context
import app.webresource.ResourceInterceptor
import com.didi.onehybrid.BridgeInvoke
import com.didi.sdk.business.api.AppInfo
import org.json.JSONObject
import ra.WebView

/** How a page's resources are handled; the defaults are the engine's. */
interface ResourceSetting {
    fun shouldInterceptView(webView: WebView?, url: String?): Boolean = true
    fun getCacheMimeTypes(): Set<String> = emptySet()
    fun getDefaultMimeTypes(): Set<String> = emptySet()
    fun getResourceInterceptor(): ResourceInterceptor? = null
    fun isUsingFusionBusiness(): Boolean = false
}

/** A business's headers, user agent and offline addresses; the defaults are the engine's. */
interface FusionBusinessSetting {
    /**
     * Returns a new map on each call, so changes a caller makes are not kept for the next call.
     */
    fun getHeaders(): MutableMap<String, String> = HashMap()
    /**
     * Example: versionCode 123 gives "Driver/123".
     */
    fun getUserAgent(): String = "Driver/" + AppInfo.getInstance().versionCode
    fun getOfflineUrl(url: String): String = url
    fun reportPerformance(url: String, performance: JSONObject) {}
    fun shouldInterceptUrl(context: Context, url: String): Boolean = false
}

/** The offline bundles of a page; the defaults are the engine's (no bundle). */
interface OfflineBundleSetting {
    fun isOfflineUrl(url: String): Boolean = false
    fun getOfflineInterceptor(): ResourceInterceptor? = null
    fun getAppVersionCode(): Int = AppInfo.getInstance().versionCode
    fun getAppVersionName(): String = AppInfo.getInstance().versionCode.toString()
    /**
     * The package name serves as the app key.
     */
    fun getAppKey(): String = AppInfo.getInstance().packageName
    fun getAppName(): String = AppInfo.getInstance().appName
}

/** A page's own handler of bridge calls. */
interface BridgeSetting : BridgeInvoke
