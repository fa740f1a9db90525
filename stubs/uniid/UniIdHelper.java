// Stand-in for the maker's app-unique-id helper: the id Android gives this app on this device.
package uniid;

import android.content.Context;
import android.provider.Settings;

public class UniIdHelper {
    public static String getAppUniId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
