// Stand-in for the maker's voice-assistant SDK log (its permission and version lines).
package s5;

import android.util.Log;

public class AssistantLogger {
    private static final AssistantLogger INSTANCE = new AssistantLogger();

    public static AssistantLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
