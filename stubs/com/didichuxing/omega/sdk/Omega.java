// Stand-in for the maker's analytics SDK: keeps each tracked event, in order, in memory.
package com.didichuxing.omega.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Omega {

    /** One tracked event: its id, label and a copy of its attributes. */
    public static final class Event {
        public final String eventId;
        public final String label;
        public final Map<String, Object> attrs;

        Event(String eventId, String label, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.label = label;
            this.attrs = attrs;
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String uploadHost;
    private static volatile String packageName;

    /** Where events would be uploaded, and the package name they are reported under. */
    public static void init(String host, String reportPackageName) {
        uploadHost = host;
        packageName = reportPackageName;
    }

    public static String getUploadHost() {
        return uploadHost;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        EVENTS.add(new Event(eventId, label, attrs == null ? new HashMap<>() : new HashMap<>(attrs)));
    }

    public static com.didichuxing.omega.sdk.common.record.Event newEvent(String eventId) {
        return new com.didichuxing.omega.sdk.common.record.Event(eventId);
    }

    public static void trackEvent(com.didichuxing.omega.sdk.common.record.Event event) {
        trackEvent(event.eventId, null, event.attrs);
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
