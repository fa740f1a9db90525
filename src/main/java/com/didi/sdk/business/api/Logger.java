/*
 * Maps each level to a DelegatingLogger call through one shared instance: untagged messages use
 * the default methods and tagged ones use the tagged methods.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.logger.DelegatingLogger;

/** The app's logger, written through {@link DelegatingLogger}. */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        DelegatingLogger.getInstance().debugDefault(msg);
    }

    public void info(String msg) {
        DelegatingLogger.getInstance().infoDefault(msg);
    }

    public void info(String tag, String msg) {
        DelegatingLogger.getInstance().infoTagged(tag, msg);
    }

    public void warn(String msg) {
        DelegatingLogger.getInstance().warnDefault(msg);
    }

    public void error(String msg, Throwable throwable) {
        // Passes a null tag; errorWithTag is the tagged form.
        DelegatingLogger.getInstance().errorTaggedThrowable(null, msg, throwable);
    }

    public void errorWithTag(String tag, String msg, Throwable throwable) {
        DelegatingLogger.getInstance().errorTaggedThrowable(tag, msg, throwable);
    }
}
