package com.didi.sdk.business.core.carstatus.api;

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

    public void setOnline(boolean online) {
        this.online = online;
    }
}
