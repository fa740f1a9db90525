/*
 * Holds one on/off flag for the whole process; it starts on.
 */
package com.didi.sdk.business.api;

/** The app's switch for asking the notification permission; on unless switched off. */
public class SwitchProvider {
    private static final SwitchProvider INSTANCE = new SwitchProvider();

    /**
     * volatile, so a change made on one thread is seen by reads on other threads.
     */
    private volatile boolean enabled = true;

    public static SwitchProvider getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
