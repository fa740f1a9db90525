// Stand-in for the maker's voice-assistant SDK app helper.
package s30;

import android.content.Context;

public class AppUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
