/*
 * Adds app-wide parameters to every event and hands the result to Omega. init sets up Omega with
 * the host and package name from the tracker config. putGlobalParam stores values in a concurrent
 * map, and every send copies that map. All the public track methods end in the three-argument
 * trackEvent.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's event tracking, sent to the analytics SDK with the global params added. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    /**
     * Concurrent, so puts and the copies made while tracking can happen on different threads.
     */
    private final Map<String, Object> globalParams = new ConcurrentHashMap<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public static EventTracker instance() {
        return INSTANCE;
    }

    public void init(TrackerConfig trackerConfig) {
        Omega.init(trackerConfig.getOmegaHost(), trackerConfig.getAppInfo().getVirtualPackageName());
    }

    /** Sent with every later event. */
    public void putGlobalParam(String key, Object value) {
        // A null value removes the key, since the concurrent map rejects null values.
        if (value == null) {
            globalParams.remove(key);
        } else {
            globalParams.put(key, value);
        }
    }

    public void trackEvent(String eventName) {
        trackEvent(eventName, null, null);
    }

    public void trackEvent(String eventName, Map<String, ?> params) {
        trackEvent(eventName, null, params);
    }

    public void trackEvent(String eventName, String label, Map<String, ?> params) {
        // Copies the globals first and then lays the call's params over them, so an event's own
        // key wins: globals {city=1} with params {city=2} send city=2.
        Map<String, Object> attrs = new HashMap<>(globalParams);
        if (params != null) {
            attrs.putAll(params);
        }
        Omega.trackEvent(eventName, label, attrs);
    }

    public void trackEventWithParams(String eventName, Map<String, ?> params) {
        trackEvent(eventName, null, params);
    }

    public void track(String eventName) {
        trackEvent(eventName, null, null);
    }

    public void track(String eventName, Map<String, ?> params) {
        trackEvent(eventName, null, params);
    }
}
