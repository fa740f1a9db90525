/*
 * Carries the settings the logger is set up with. The Builder writes into one LogConfig, and build
 * returns that same object, so later setter calls still change it.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

/** How the app's log is set up; built with {@link Builder}. */
public class LogConfig {

    /** Turns an uncaught throwable into the text that the log keeps of the crash. */
    public interface CrashMessageProvider {
        /**
         * Called from the uncaught-exception handler that LogManager installs, on the crashing
         * thread; its result is logged as fatal.
         */
        String createCrashMessage(Throwable throwable);
    }

    private Application application;
    private boolean debug;
    private String uploadUrl;
    private String phone;
    private String uid;
    private CrashMessageProvider crashMessageProvider;

    /**
     * Returns the Application as a plain Context, or null if none was set.
     */
    public Context getContext() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }

    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    /**
     * Each setter returns the builder for chaining, and fields left unset stay null or false.
     */
    public static class Builder {
        private final LogConfig config = new LogConfig();

        public Builder setApplication(Application application) {
            config.application = application;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            config.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setPhone(String phone) {
            config.phone = phone;
            return this;
        }

        public Builder setUid(String uid) {
            config.uid = uid;
            return this;
        }

        public Builder setCrashMessageProvider(CrashMessageProvider provider) {
            config.crashMessageProvider = provider;
            return this;
        }

        public LogConfig build() {
            return config;
        }
    }
}
