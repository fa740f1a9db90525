/*
 * Intercepts WebView navigations on scheme pages and hands selected URLs to other apps through
 * Android intents. shouldOverrideUrlLoading checks the page's current URL with the FusionEngine
 * URL manager and only then asks schemeToIntent; when that returns false, the default
 * FusionWebClient handling runs. schemeToIntent launches web URLs ending in apk, and other URLs
 * whose prefix matches a configured scheme list. It shows a not-installed toast when that launch
 * fails.
 */
package scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.didi.onehybrid.FusionEngine

import webclient.FusionWebClient

import config.ConfigHolder

import log.LogUtils

import webview.IWebView

import urlutil.UrlUtils

class SchemeWebViewClient : FusionWebClient() {
    private val TAG="SchemeItem"
    /**
     * Read once per client from config and split on commas into URL prefixes; blank entries are
     * skipped when matching.
     */
    private var mSchemeIntent = ConfigHolder.getString("passenger_fusion_scheme_intent", "scheme", "")
        .split(",".toRegex()).toTypedArray()

    private fun schemeToIntent(context: Context?, url: String?): Boolean {
        if (UrlUtils.isUrl(url)) {
            if (url != null) {
                val suf = url.substring(url.lastIndexOf(".") + 1)
                if (suf == "apk") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse(url)
                        context?.startActivity(intent)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    return true
                }
            }
            return false
        } else {
            //启动失败时跳出，提示应用未安装
            run {
                try {
                    for (scheme in mSchemeIntent) {
                        LogUtils.log(TAG, "scheme *********** :$scheme")
                        if (scheme.isNullOrBlank()) continue
                        if (null != url && url.startsWith(scheme)) {
                            try {
                                //scheme在其他App中
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // Starting an activity from a non-Activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                if (context !is Activity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                LogUtils.log(TAG, "scheme $scheme hit go to app")
                                context?.startActivity(intent)
                                return true
                            } catch (exception: Exception) {
                                // Leaves the run block rather than the method, so a failed launch
                                // falls through to the not-installed toast below and the method
                                // returns true.
                                return@run
                            }
                        }
                    }
                    return false
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return false
                }
            }
        }
        if (null == context) return true
        try {
            //App未安装
            Toast.makeText(context, "应用未安装", Toast.LENGTH_LONG).show()
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false

    }

    override fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean {
        LogUtils.log(TAG, "shouldOverrideUrlLoading(url) enter ... , url is : $url")
        // The page URL is tested first, so schemeToIntent runs only on scheme pages; a null view
        // or page URL counts as not a scheme page.
        return if ((view?.url?.let { FusionEngine.getInstance().urlManager.isSchemeUrl(it) } ?: false) && this.schemeToIntent(view?.activity, url)) {
            LogUtils.log(TAG, "shouldOverrideUrlLoading schemeToIntent ...")
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }

    }
}
