/*
 * Routes one error either to android.util.Log or to the app's Logger, never to both, chosen on
 * each call by systemLog.
 */
package logging;

import android.util.Log;

import com.didi.sdk.business.api.Logger;

public class LogHelper {

    /** Logs an error to the system log when {@code systemLog}, else to the app's logger. */
    public static void logError(String tag, String msg, Throwable throwable, boolean systemLog) {
        if (systemLog) {
            Log.e(tag, msg, throwable);
        } else {
            Logger.getInstance().errorWithTag(tag, msg, throwable);
        }
    }
}
