/*
 * Only debug lines exist, and all are gated by one shared level; log always uses the tag
 * "LogUtil".
 */
package logging;

import android.util.Log;

/** The net library's log: lines below the set level (an android.util.Log priority) are dropped. */
public class LogUtil {
    private static volatile int logLevel = Log.DEBUG;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void log(String msg) {
        d("LogUtil", msg);
    }

    public static void d(String tag, String msg) {
        // Log.DEBUG is 3, so setLogLevel(Log.INFO), which is 4, silences d.
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
