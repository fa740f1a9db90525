/*
 * Returns the package name of whichever Context the caller passes.
 */
package appinfo;

import android.content.Context;

/** Facts of the app package. */
public class AppInfoUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
