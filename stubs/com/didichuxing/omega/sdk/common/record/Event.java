// Stand-in for the maker's analytics SDK: an event built before it is tracked.
package com.didichuxing.omega.sdk.common.record;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final String eventId;
    public final Map<String, Object> attrs = new HashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** Adds the network type; there is no radio here, so it is "unknown". */
    public void putNetType() {
        attrs.put("net_type", "unknown");
    }
}
