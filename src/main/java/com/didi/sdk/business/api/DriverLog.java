/*
 * Forwards tagged info messages to DelegatingLogger's infoTagged through one shared instance and
 * keeps no state of its own.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.logger.DelegatingLogger;

/** The driver app's tagged log, written through {@link DelegatingLogger}. */
public class DriverLog {
    private static final DriverLog INSTANCE = new DriverLog();

    public static DriverLog getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        DelegatingLogger.getInstance().infoTagged(tag, msg);
    }
}
