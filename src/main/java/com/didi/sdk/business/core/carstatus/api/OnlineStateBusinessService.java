package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.EventTracker;

/** Whether the driver is online (taking orders). One instance for the whole app. */
public class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private volatile boolean online;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /** The offline driver heads for a hot area: tracked, the map navigation is the caller's. */
    public void nav() {
        EventTracker.getInstance().trackEvent("hh_offline_hot_area_nav_ck", java.util.Collections.singletonMap("online", online));
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
