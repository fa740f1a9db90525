/*
 * Forwards a tagged trace line to the shared DelegatingLogger.
 */
package r50;

import com.didi.sdk.foundation.logger.DelegatingLogger;

/** The network trace log. */
public class TraceLog {
    public static void log(String tag, String msg) {
        DelegatingLogger.getInstance().traceTagged(tag, msg);
    }
}
