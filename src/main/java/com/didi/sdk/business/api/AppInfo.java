/*
 * Reads package facts through the app context from ContextProvider, so ContextProvider.init must
 * run first; before it the context is null and every call that uses it throws. Each call asks the
 * package manager again, and nothing is cached.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The app's package facts, read from the package manager. */
public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return ContextProvider.getInstance().getAppContext();
    }

    public String getPackageName() {
        return context().getPackageName();
    }

    public String getAppName() {
        return context().getApplicationInfo().loadLabel(context().getPackageManager()).toString();
    }

    public int getVersionCode() {
        try {
            return context().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives 0 instead of an exception.
            return 0;
        }
    }

    /** The store channel this build was made for (the manifest's "CHANNEL" meta-data), or null. */
    public String getChannel() {
        try {
            ApplicationInfo info = context().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data or no CHANNEL entry.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        try {
            return context().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Unlike getVersionCode, a missing package gives an empty string here.
            return "";
        }
    }

    /** The app's access key for the business servers. */
    public String getAccessKeyId() {
        return BusinessConfigService.getInstance().getAccessKeyId();
    }

    public boolean isDebuggable() {
        // True whenever the FLAG_DEBUGGABLE bit is set in the application flags, whatever the
        // other bits are.
        return (context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
