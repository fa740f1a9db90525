/*
 * Keeps three base URLs in volatile fields, so a value set on one thread is seen by readers on
 * other threads. setHosts sets the tracking pair together. The upgrade host starts from the
 * upgrade adapter's default and is set on its own.
 */
package com.didi.sdk.business.api;

/** The hosts that tracking and the upgrade check use; settings, pointed elsewhere for a test server. */
public class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();

    private volatile String masHost = "https://mas.driver.example/";
    private volatile String omegaHost = "https://omega.driver.example/";
    private volatile String upgradeHost = ug.SimpleUpgradeConfigAdapter.API_HOST;

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public String getMasHost() {
        return masHost;
    }

    public String getOmegaHost() {
        return omegaHost;
    }

    public String getUpgradeHost() {
        return upgradeHost;
    }

    public void setUpgradeHost(String upgradeHost) {
        this.upgradeHost = upgradeHost;
    }

    public void setHosts(String masHost, String omegaHost) {
        this.masHost = masHost;
        this.omegaHost = omegaHost;
    }
}
