/*
 * Holds one BusinessConfig.Callback; it is null until setConfig runs, and each call replaces the
 * previous one.
 */
package com.didi.sdk.business.api;

/** Holds the business line's config that the SDKs read. */
public class BusinessManager {
    private static final BusinessManager INSTANCE = new BusinessManager();

    private BusinessConfig.Callback config;

    public static BusinessManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(BusinessConfig.Callback config) {
        this.config = config;
    }

    public BusinessConfig.Callback getConfig() {
        return config;
    }
}
