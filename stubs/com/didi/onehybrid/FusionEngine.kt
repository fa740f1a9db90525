// Stand-in for the maker's hybrid WebView engine: its engine-wide settings (the app's defaults),
// the scheme pages it knows, and the bridge modules exported to pages.
package com.didi.onehybrid

import com.didi.onehybrid.jsbridge.InvokeMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import lb.FusionBusinessSetting
import lb.OfflineBundleSetting
import lb.ResourceSetting

class FusionEngine private constructor() {

    val urlManager = UrlManager()

    class UrlManager {
        private val schemePages = CopyOnWriteArrayList<String>()

        fun addSchemeUrl(prefix: String) {
            schemePages.add(prefix)
        }

        /** Whether [url] is one of the pages that may open app schemes. */
        fun isSchemeUrl(url: String): Boolean = schemePages.any { url.startsWith(it) }
    }

    class Config {
        private val bridgeInvoke = object : BridgeInvoke {
            override fun onInvokeMessage(invokeMessage: InvokeMessage) {}
            override fun dispatchInvokeMessage(invokeMessage: InvokeMessage) {}
        }
        private val businessSetting = object : FusionBusinessSetting {}
        private val resourceSetting = object : ResourceSetting {}
        private val offlineBundleSetting = object : OfflineBundleSetting {}

        fun getBridgeInvoke(): BridgeInvoke = bridgeInvoke
        fun getBusinessSetting(): FusionBusinessSetting = businessSetting
        fun getResourceSetting(): ResourceSetting = resourceSetting
        fun getOfflineBundleSetting(): OfflineBundleSetting = offlineBundleSetting
    }

    companion object {
        private val INSTANCE = FusionEngine()
        private val CONFIG = Config()
        private val MODULES = ConcurrentHashMap<String, Class<out BaseHybridModule>>()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun getConfig() = CONFIG

        /** Makes a module's exported methods callable from pages under [name]. */
        @JvmStatic
        fun export(name: String, module: Class<out BaseHybridModule>) {
            MODULES[name] = module
        }

        @JvmStatic
        fun getModuleClass(name: String): Class<out BaseHybridModule>? = MODULES[name]
    }
}
