/*
 * Reads the app's own manifest permissions through PackageManager and looks for the
 * background-location permission by exact name.
 */
package location;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** What the app asks of location access. */
public class LocationPolicy {
    /** Whether the app's manifest asks for background location. */
    public static boolean requiresBackgroundLocation(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that requests no permissions gets a null array here.
            if (info.requestedPermissions == null) {
                return false;
            }
            for (String permission : info.requestedPermissions) {
                if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing package also ends up here, so any failure reads as not required.
        return false;
    }
}
