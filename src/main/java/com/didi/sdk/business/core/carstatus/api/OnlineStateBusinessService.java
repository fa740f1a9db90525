/*
 * Keeps the driver's online flag and reports each change. startOff and endOff set the flag and
 * send a tracking event. setOnline tells the audio recorder's managers only when the value really
 * changes. nav sends a tracking event with the current flag and changes nothing.
 */
package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.api.EventTracker;

/** Whether the driver is online (taking orders). One instance for the whole app. */
public class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    /**
     * Starts false, so a fresh process counts as offline until startOff or setOnline(true) runs.
     */
    private volatile boolean online;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /** The driver goes online. */
    public void startOff() {
        setOnline(true);
        EventTracker.getInstance().trackEvent("hh_online_state_start_off", null);
    }

    /** The driver goes offline. */
    public void endOff(com.didi.sdk.business.api.OnlineStateServiceProvider.EndOffParams params) {
        setOnline(false);
        // A null params is reported with reason 0.
        EventTracker.getInstance().trackEvent("hh_online_state_end_off", java.util.Collections.singletonMap("reason", params == null ? 0 : params.reason));
    }

    /** The offline driver heads for a hot area: tracked, the map navigation is the caller's. */
    public void nav() {
        EventTracker.getInstance().trackEvent("hh_offline_hot_area_nav_ck", java.util.Collections.singletonMap("online", online));
    }

    /** A change reaches the recorder's online listeners. */
    public void setOnline(boolean online) {
        // The old value is compared before writing, so two startOff calls in a row notify the
        // recorder only once.
        boolean changed = this.online != online;
        this.online = online;
        if (changed) {
            com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder.bizManagers().notifyOnlineStateChanged(online, true);
        }
    }
}
