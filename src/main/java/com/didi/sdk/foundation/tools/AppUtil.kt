/*
 * Moves the app's task in front of others. Both bringActivityToFront overloads take AppHelper's
 * top activity and stop early if there is none. Otherwise they ask ActivityManager to move that
 * activity's task forward, catching any exception. They differ only in context source and logging.
 * bringAppToFrontIfNeeded checks foreground state first.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.AppStateUtil
import com.peltelin.driver.util.SystemServiceUtil

class AppUtil {
    companion object {
        /**
         * 拉到前台
         */
        @JvmStatic
        fun bringActivityToFront() {
            // The return inside run exits bringActivityToFront itself, not just the lambda.
            val currentActivity: Activity = AppHelper.getTopActivity() ?: run {
                AppHelper.logInfo("bringActivityToFront fail")
                return
            }
            try {
                val activityManager = SystemServiceUtil.getSystemService(AppHelper.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(currentActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                // Goes through logInfo, so the caught exception is not recorded.
                AppHelper.logInfo("AppUtil failed to bringActivityToFront. ", e)
            }
        }

        /**
         * 拉到前台
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val currentActivity: Activity = AppHelper.getTopActivity() ?: run {
                Logger.getInstance().info("bringActivityToFront fail")
                return
            }
            try {
                val activityManager = SystemServiceUtil.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(currentActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                // This overload logs the exception, unlike the no-argument version.
                Logger.getInstance().errorWithTag("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        /**
         * 若App不在前台，则拉到前台
         */
        @JvmStatic
        fun bringAppToFrontIfNeeded() {
            val context:Context = AppHelper.getAppContext()
            // Does nothing while the app is already in the foreground.
            if (!AppStateUtil.StateChecker.isForeground(context)){
                bringActivityToFront(context)
            }
        }
    }
}
