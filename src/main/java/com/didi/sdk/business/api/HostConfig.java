package com.didi.sdk.business.api;

/** The hosts that tracking reports to; settings, pointed elsewhere for a test server. */
public class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    private volatile String masHost = "https://mas.driver.example/";
    private volatile String omegaHost = "https://omega.driver.example/";

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public void setHosts(String masHost, String omegaHost) {
        this.masHost = masHost;
        this.omegaHost = omegaHost;
    }
}
