/*
 * Sends analytics events through Omega.trackEvent, either with a caller's parameter map or with
 * one key/value pair wrapped in a new map.
 */
package d;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class OmegaTracker {
    public static final String PLATFORM = "android";

    public static void track(String eventId, String key, String value) {
        // A new map on each call, so no two calls share parameters.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        track(eventId, params);
    }

    public static void track(String eventId, Map<String, Object> params) {
        Omega.trackEvent(eventId, params);
    }
}
