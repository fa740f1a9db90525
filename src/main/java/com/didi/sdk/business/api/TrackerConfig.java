/*
 * Carries the settings that event tracking starts with: the application, two host names and the
 * app facts of AppInfo. Builder writes straight into one config object, and build returns that
 * same object.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** How event tracking is set up; built with {@link Builder}. */
public class TrackerConfig {

    /** The app facts that events are reported with. */
    public interface AppInfo {
        String getVirtualPackageName();

        String getPackageName();

        String getCompanyId();

        String getExtraInfo();
    }

    /**
     * Every field stays null until the Builder sets it; no setter checks its value.
     */
    private Application application;
    private String masHost;
    private String omegaHost;
    private AppInfo appInfo;

    public Application getApplication() {
        return application;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static class Builder {
        /**
         * build returns this very object, so setters called after build still change the config
         * that was already returned.
         */
        private final TrackerConfig config = new TrackerConfig();

        public Builder application(Application application) {
            config.application = application;
            return this;
        }

        public Builder masHost(String host) {
            config.masHost = host;
            return this;
        }

        public Builder omegaHost(String host) {
            config.omegaHost = host;
            return this;
        }

        public Builder appInfo(AppInfo appInfo) {
            config.appInfo = appInfo;
            return this;
        }

        public TrackerConfig build() {
            return config;
        }
    }
}
