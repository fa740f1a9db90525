/*
 * Static reads of device facts from android.os.Build and of app facts from the PackageManager.
 * Every call reads them afresh; nothing is cached.
 */
package device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Facts of the device and the app that reports carry. */
public class DeviceUtil {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion(Context context) {
        try {
            // Reads the versionName of this app's own package.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string, not null.
            return "";
        }
    }

    public static String getAppName(Context context) {
        // Returns the label the app declares, as a String.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
