/*
 * A static facade for app-level queries and actions: each method looks up a singleton through
 * getInstance() and returns that object's answer. AppHelper itself holds no state. Activities,
 * launcher classes, routes, contexts, app metadata, dialogs, listener registration and logging all
 * come straight from those singletons.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityRouter
import com.didi.sdk.business.api.AppEvents
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.DialogProvider
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.RouteManager

/**
 * 获取App相关信息、跟App交互的一些帮助方法
 */
class AppHelper {
    companion object {
        /**
         * 获取当前Activity
         */
        @JvmStatic
        fun getCurrentFragmentActivity(): FragmentActivity? {
            // Comes from ContextProvider, while getTopActivity asks ActivityRouter. Both can
            // return null, so callers must handle a missing activity.
            return ContextProvider.getInstance().getCurrentActivity()
        }

        /**
         * 获取当前顶部Activity
         */
        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            return ActivityRouter.getInstance().getTopActivity()
        }

        /**
         * 获取启动页的class
         */
        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            return ActivityRouter.getInstance().getLauncherPageClz()
        }

        /**
         * 获取App内部的 LauncherActivity 的 Class
         */
        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            // Reads getInnerLauncherPageClz, a different router value from the one
            // getLauncherPageClass returns.
            return ActivityRouter.getInstance().getInnerLauncherPageClz()
        }

        /**
         * 根据name获得该页面的Route
         */
        @JvmStatic
        fun getPageRoute(name: String) = RouteManager.getInstance().getRoute(name)

        /**
         * 获得全局统一的Context
         */
        @JvmStatic
        fun getAppContext(): Context {
            // Use this for long-lived needs; getApplication returns the Application object from
            // the same provider.
            return ContextProvider.getInstance().getAppContext()
        }

        /**
         * 获得App的application
         */
        @JvmStatic
        fun getApplication(): Application {
            return ContextProvider.getInstance().getApp()
        }

        @JvmStatic
        fun getAppPackageName(): String {
            return AppInfo.getInstance().getPackageName()
        }

        /**
         * 创建DialogFragment
         */
        @JvmStatic
        fun createDialogFragment(context: Context,
                                 dialogInfo: DialogServiceProvider.DialogInfo) = DialogProvider.getInstance().createDialogFragment(context,
                dialogInfo)

        @JvmStatic
        fun getAppName(): String {
            return AppInfo.getInstance().getAppName()
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return AppInfo.getInstance().getVersionCode()
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfo.getInstance().isDebuggable()
        }

        @JvmStatic
        fun registerListener(listener: AppEvents.Listener) {
            // Listeners are added to ListenerRegistry, and AppHelper offers no matching removal.
            ListenerRegistry.getInstance().addListener(listener)
        }

        /**
         * 只记录msg，throwable不会被输出
         */
        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            // Logs at debug level, not info, and ignores throwable. The parameter only keeps call
            // sites that pass an exception compiling. @JvmOverloads also generates a one-argument
            // overload for Java.
            Logger.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            // Unlike logInfo, this passes throwable through to the logger.
            Logger.getInstance().error(msg, throwable)
        }
    }
}
