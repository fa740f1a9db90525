/*
 * Keeps the payment base URL in a volatile field, so a host set on one thread is read as set on
 * any other; one shared instance holds it.
 */
package com.didi.sdk.business.api;

/** The payment host; a setting, pointed elsewhere for a test server. */
public class HostManager {
    private static final HostManager INSTANCE = new HostManager();

    private volatile String payHost = "https://pay.driver.example/";

    public static HostManager getInstance() {
        return INSTANCE;
    }

    public String getPayHost() {
        return payHost;
    }

    public void setPayHost(String payHost) {
        this.payHost = payHost;
    }
}
