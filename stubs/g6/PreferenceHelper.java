// Stand-in for the maker's voice-assistant SDK preferences: the record-permission pending flag.
package g6;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("voice_assistant", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public void setPermissionPending(boolean pending) {
        preferences.edit().putBoolean("permission_pending", pending).apply();
    }
}
