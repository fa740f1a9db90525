// Stand-in for the maker's analytics SDK: keeps each tracked event, in order, in memory.
package com.didichuxing.omega.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Omega {

    /** One tracked event: its id and a copy of its attributes. */
    public static final class Event {
        public final String eventId;
        public final Map<String, Object> attrs;

        Event(String eventId, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.attrs = attrs;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        EVENTS.add(new Event(eventId, attrs == null ? new HashMap<>() : new HashMap<>(attrs)));
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
