/*
 * Forwards tagged debug lines, and tagged error lines with their throwable, to the
 * DelegatingLogger instance; it keeps no state of its own.
 */
package util;

import com.didi.sdk.foundation.logger.DelegatingLogger;

/** Tagged lines of the DNS module in the app's log. */
public class Logger {

    public static void log(String tag, String msg) {
        DelegatingLogger.getInstance().debugTagged(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        DelegatingLogger.getInstance().errorTaggedThrowable(tag, msg, throwable);
    }
}
