/*
 * Static readers of device and build facts: the settings device id, version name, screen height,
 * model and manifest channel. init stores the application context that the no-argument readers
 * use; before init, getIMEI() returns "" and getChannelId() fails inside its try and also returns
 * "".
 */
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/** The device and build facts that requests carry, read from Android. */
public class SystemUtil {
    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context rather than the caller's avoids holding on to an
        // Activity.
        appContext = context.getApplicationContext();
    }

    /** The device id that the app may read (the hardware IMEI is closed to apps). */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The same, for the context given to {@link #init}. */
    public static String getIMEI() {
        return appContext == null ? "" : getIMEI(appContext);
    }

    public static String getVersionName(Context context) {
        try {
            // A package name the manager does not know gives "" from the catch below.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The screen height in pixels. */
    public static int getScreenHeight() {
        // System resources need no context, so this works before init.
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The store channel from the manifest's "CHANNEL" meta-data, or "". */
    public static String getChannelId() {
        try {
            Bundle meta = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.getString returns the default "" also when CHANNEL holds a non-string value
            // such as a number.
            return meta == null ? "" : meta.getString("CHANNEL", "");
        } catch (Exception e) {
            return "";
        }
    }
}
