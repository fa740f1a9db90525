/*
 * Holds what the map SDK needs at setup: the Application, the request source type and a
 * DriverInfoProvider it can query later. The Builder fills one MapConfig in place, build returns
 * it, and MapService keeps the result.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/** How the map SDK is set up; built with {@link Builder}. */
public class MapConfig {

    /** Gives the map SDK the driver's current account and business data when it asks. */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    private Application application;
    private SourceType sourceType;
    private DriverInfoProvider driverInfoProvider;

    public Application getApplication() {
        return application;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    /**
     * Each setter returns the builder, and fields left unset stay null.
     */
    public static class Builder {
        private final MapConfig config = new MapConfig();

        public Builder application(Application application) {
            config.application = application;
            return this;
        }

        public Builder sourceType(SourceType sourceType) {
            config.sourceType = sourceType;
            return this;
        }

        public Builder driverInfoProvider(DriverInfoProvider provider) {
            config.driverInfoProvider = provider;
            return this;
        }

        public MapConfig build() {
            return config;
        }
    }
}
