/*
 * Holds the server hosts and the currency symbol in volatile fields, so a setter called on one
 * thread is seen by readers on other threads without locking.
 */
package com.didi.sdk.business.api;

/** The hosts of the app's server APIs; a setting, pointed elsewhere for a test server. */
public class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    private volatile String baseUrl = "https://api.driver.example/";
    private volatile String sfcApiUrl = "https://sfc.driver.example/";

    /**
     * The default price symbol until setCurrencySymbol replaces it.
     */
    private volatile String currencySymbol = "¥";
    /**
     * Taken from ServerUrls when this singleton is built; setAddressHost can override it later.
     */
    private volatile String addressHost = com.sdk.address.util.ServerUrls.poiHost;

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    /** The driver-feature and order-check servers: the API host. */
    public String getDriverFeatureUrl() {
        // Both this and getCyborgUrl return baseUrl, so setBaseUrl changes them too.
        return baseUrl;
    }

    public String getCyborgUrl() {
        return baseUrl;
    }

    /** The POI and address server. */
    public String getAddressHost() {
        return addressHost;
    }

    public void setAddressHost(String addressHost) {
        this.addressHost = addressHost;
    }

    /** The symbol that prices are shown with. */
    public String currencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The carpool (SFC) API host. */
    public String getSfcApiUrl() {
        return sfcApiUrl;
    }

    public void setSfcApiUrl(String sfcApiUrl) {
        this.sfcApiUrl = sfcApiUrl;
    }
}
