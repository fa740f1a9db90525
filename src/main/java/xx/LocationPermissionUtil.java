/*
 * Answers location readiness questions from a Context: whether a fine or coarse location
 * permission is granted, what the system location mode is, and whether background location
 * conditions hold. The checks build on each other. The background check first requires that
 * location be usable, and that in turn needs a foreground permission and a mode other than off.
 */
package xx;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import location.LocationPolicy;

public class LocationPermissionUtil {

    public static final int locationModeOff = 0;
    public static final int locationModeSensorsOnly = 1;
    public static final int locationModeBatterySaving = 2;
    public static final int locationModeHighAccuracy = 3;

    /**
     * 定位可用时，是否满足后台定位条件：Q 以下系统、已授予后台定位权限，或 LocationPolicy 判定无需后台定位
     */
    public static boolean isBackgroundPermissionNeeded(Context context) {
        if (context == null) {
            return false;
        }
        if (isLocationUnavailable(context)) {
            return false;
        }
        // For example, SDK 28 with codename "REL" counts as below Q, but a preview build reporting
        // SDK 28 with codename "Q" does not.
        boolean isBelowQ = Build.VERSION.SDK_INT <= 28 && !"Q".equals(Build.VERSION.CODENAME);
        // checkSelfPermission returns 0 when granted and -1 when denied, and checkPermission maps
        // exceptions to -1, so "!= -1" means granted.
        return isBelowQ
                || checkPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") != -1
                || !LocationPolicy.requiresBackgroundLocation(context);
    }

    /**
     * 位置模式是否关闭
     */
    public static boolean isLocationModeOff(Context context) {
        return getLocationMode(context) == locationModeOff;
    }


    public static int checkPermission(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception e) {
            return -1;
        }
    }


    public static int getLocationMode(Context context) {
        try {
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            if (locationMode == 0) {
                return locationModeOff;
            } else if (locationMode == 1) {
                return locationModeSensorsOnly;
            } else if (locationMode == 2) {
                return locationModeBatterySaving;
            } else if (locationMode == 3) {
                return locationModeHighAccuracy;
            }
            // Values outside 0 to 3 are passed through unchanged. A failure to read the setting
            // yields -1.
            return locationMode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }


    /**
     * 是否无定位上下文
     */
    public static boolean isLocationUnavailable(Context context) {
        return !hasLocationPermission(context) || isLocationModeOff(context);
    }

    /**
     * 检查是否含有定位权限
     */
    public static boolean hasLocationPermission(Context context) {
        // Either permission is enough, and 0 is the granted result.
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0 || checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
    }

}
