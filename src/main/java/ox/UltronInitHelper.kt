/*
 * Starts the Ultron native-library loader with default hooks: reports go to Omega, per-library
 * enable checks go through Apollo toggles, and log output goes to a LoggerFactory logger. A
 * caller-supplied config is merged so its non-null hooks take precedence. initInternal chooses
 * between async and sync start from two flags held on this object, cacheEnabled and asyncInit;
 * every call overwrites both. The setters can change those flags afterwards, and the listener
 * methods only forward to UltronInitializer.
 */
package ox

import android.content.Context
import android.util.Log
import com.didi.sdk.logging.LoggerFactory
import com.didi.tools.ultron.loader.ResultReportListener
import com.didi.tools.ultron.loader.ToggleListener
import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronLoadListener
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.omega.sdk.Omega
import logging.LogSink

/**
 * Ultron初始化助手
 */
object UltronInitHelper {

    /**
     * Reloaded from UltronAsyncConfig on each initInternal call, so a value set earlier through
     * setAsyncCacheEnabled is replaced at the next init.
     */
    private var cacheEnabled = false

    /**
     * Records the async flag the caller requested, even when initInternal ends up using the
     * synchronous path.
     */
    private var asyncInit = false

    /**
     * Synchronized on this object so two concurrent init calls cannot interleave their flag writes
     * and initializer calls.
     */
    @Synchronized
    @JvmStatic
    fun initInternal(
        context: Context,
        config: UltronInitializer.Config? = null,
        isAsyncInit: Boolean = false,
        initFinishedCallback: (() -> Unit)? = null
    ) {
        val current = System.currentTimeMillis()
        cacheEnabled = UltronAsyncConfig.isAsyncCacheEnabled(context)
        asyncInit = isAsyncInit
        val resultReportListener = object: ResultReportListener {
            override fun onReport(eventId: String, map: Map<String, Any>) {
                Omega.trackEvent(eventId, map)
            }
        }
        // A library counts as enabled only when the app_ultron_so toggle allows it and the
        // experiment parameter named by the library key equals 1, with 1 passed as the fallback;
        // for example, a parameter of 0 disables that library while the master toggle is on.
        val toggleListener = object : ToggleListener {
            override fun isEnabled(key: String): Boolean {
                // 首先检测总开关
                val toggle: IToggle = Apollo.getToggle("app_ultron_so", true)
                if (toggle.allow()) {
                    // 开关打开后，检测这个so的分开关
                    val value: Int? = toggle.experiment.getParam(key, 1)
                    return value == 1
                } else {
                    return false
                }
            }
        }

        // The tag is ignored at every level and only the first Throwable is appended: error("t",
        // "load failed", e1, e2) logs "load failed error:" followed by e1's stack trace. Verbose
        // is sent to debug as well.
        val logger = object : LogSink(3) {
            private val delegate = LoggerFactory.getLogger("Ultron", "ultron")
            override fun error(tag: String, content: String, vararg es: Throwable?) {
                var content = content
                if (es.isNotEmpty()) {
                    content += " error:" + Log.getStackTraceString(es[0])
                }
                delegate.error(content)
            }

            override fun warn(tag: String, content: String, vararg es: Throwable?) {
                var content = content
                if (es.isNotEmpty()) {
                    content += " error:" + Log.getStackTraceString(es[0])
                }
                delegate.warn(content)
            }

            override fun info(tag: String, content: String, vararg es: Throwable?) {
                var content = content
                if (es.isNotEmpty()) {
                    content += " error:" + Log.getStackTraceString(es[0])
                }
                delegate.info(content)
            }

            override fun verbose(tag: String, content: String, vararg es: Throwable?) {
                var content = content
                if (es.isNotEmpty()) {
                    content += " error:" + Log.getStackTraceString(es[0])
                }
                delegate.debug(content)
            }

            override fun debug(tag: String, content: String, vararg es: Throwable?) {
                var content = content
                if (es.isNotEmpty()) {
                    content += " error:" + Log.getStackTraceString(es[0])
                }
                delegate.debug(content)
            }
        }

        // Defaults fill only the hooks left null, so a config carrying its own logSink keeps it
        // while still receiving the default listener and toggleListener.
        val initConfig : UltronInitializer.Config = if (config == null) {
            UltronInitializer.Config(
                logSink = logger, listener = resultReportListener, toggleListener = toggleListener
            )
        } else {
            config.copy(
                logSink = config.logSink ?: logger,
                listener = config.listener ?: resultReportListener,
                toggleListener = config.toggleListener ?: toggleListener
            )
        }
        logger.info(
            "{ultron_opt_IOThread}",
            "enableAsyncCache is $cacheEnabled"
        )
        // The async path needs both the caller's request and the cache flag; if either is false
        // the synchronous init runs, while asyncInit still holds the requested value.
        if(isAsyncInit && cacheEnabled){
            // 异步初始化
            UltronInitializer.initAsync(context, initConfig, initFinishedCallback)
        }else{
            UltronInitializer.init(context, initConfig, initFinishedCallback = initFinishedCallback)
        }
        // Measures time from the start of this method until the chosen init call returns on the
        // calling thread.
        logger.info(
            "{ultron_opt_IOThread}",
            "ultron init UI_Thread cost: ${System.currentTimeMillis() - current} ms"
        )
    }

    @JvmStatic
    fun initWithAsync(
        context: Context,
        config: UltronInitializer.Config?,
        isAsyncInit: Boolean) {
        // No finish callback is passed on this path.
        initInternal(context, config, isAsyncInit)
    }

    @JvmStatic
    fun init(context: Context) {
        // Synchronous start by default, with no caller config and no finish callback.
        initInternal(context)
    }

    @JvmStatic
    fun initWithConfig(context: Context, config: UltronInitializer.Config?) {
        initInternal(context, config)
    }

    // 是否开启初始化线程化的总开关
    fun setAsyncCacheEnabled(isEnabled: Boolean) {
        cacheEnabled = isEnabled
    }

    // 是否请求异步初始化（线程化），这个值在initInternal中设置
    fun isAsyncInit(): Boolean {
        return asyncInit
    }

    fun isCacheEnabled(): Boolean {
        return cacheEnabled
    }

    fun setAsyncInitFlag(isAsyncInit: Boolean) {
        asyncInit = isAsyncInit
    }

    fun addListener(listener: UltronLoadListener) {
        UltronInitializer.addListener(listener)
    }

    fun removeListener(listener: UltronLoadListener) {
        UltronInitializer.removeListener(listener)
    }
}
