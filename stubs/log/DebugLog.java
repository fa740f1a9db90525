// Stand-in for the maker's audio debug log.
package log;

import android.util.Log;

public class DebugLog {
    public static void log(String tag, String... msgs) {
        Log.d(tag, String.join(" ", msgs));
    }
}
