/*
 * Collects app-event listeners without duplicates and hands out the live list for callers to
 * iterate.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the app-event listeners that the app's parts register. */
public class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    /**
     * Copy-on-write, so iterating the list from getListeners is not disturbed by adds on other
     * threads.
     */
    private final List<AppEvents.Listener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(AppEvents.Listener listener) {
        // Null and an already added listener are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<AppEvents.Listener> getListeners() {
        return listeners;
    }
}
