/*
 * init passes the config to DelegatingLogger. It then wraps the existing default crash handler in
 * one that first logs a fatal message from the config's CrashMessageProvider. Each call installs a
 * further handler around the one already set.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.logger.DelegatingLogger;

/** Sets up the app's log: the logger's config, and a crash handler that logs the crash first. */
public class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogConfig config;

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void init(LogConfig logConfig) {
        config = logConfig;
        DelegatingLogger.getInstance().initLogger(logConfig);
        // Kept so that the crash still reaches the handler set before, which may end the process,
        // after the message is logged.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // Reads the provider from the config field at crash time, so the config from the
            // latest init is the one used.
            LogConfig.CrashMessageProvider provider = config.getCrashMessageProvider();
            if (provider != null) {
                DelegatingLogger.getInstance().fatalDefault(provider.createCrashMessage(throwable));
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
