/*
 * Formats a crash into a text report and reads memory figures from Android: this process's PSS
 * through Debug, and the device's memory through ActivityManager.
 */
package com.peltelin.driver.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.ContextProvider;

/** The text kept of a crash, and the memory figures reported with it. */
public class CrashReportUtil {

    /**
     * One labelled line per field, then the full stack trace. The thread named is whichever thread
     * calls this method.
     */
    public static String createCrashMessage(Context context, Throwable throwable) {
        return "package: " + context.getPackageName()
                + "\nversion: " + AppInfo.getInstance().getVersionCode()
                + "\nsdk: " + Build.VERSION.SDK_INT
                + "\nthread: " + Thread.currentThread().getName()
                + "\n" + Log.getStackTraceString(throwable);
    }

    /** This process's memory in use (total PSS), in kilobytes. */
    public static long getConsumedMemory() {
        // Debug.getMemoryInfo fills the object passed in, so a fresh one is made for each call.
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        Debug.getMemoryInfo(info);
        return info.getTotalPss();
    }

    /** The device's available memory, in bytes. */
    public static long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    /** The device's total memory, in bytes. */
    public static long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    /**
     * Queries ActivityManager anew on each call, using the application context rather than a
     * caller's, so available and total memory come from separate readings.
     */
    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        Context context = ContextProvider.getInstance().getAppContext();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
