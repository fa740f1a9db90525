package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** The app's event tracking, sent to the analytics SDK. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName, Map<String, ?> params) {
        Omega.trackEvent(eventName, params);
    }
}
