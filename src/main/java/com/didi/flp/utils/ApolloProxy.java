package com.didi.flp.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The location SDK's toggles. */
public class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();

    /** Whether the network check runs, and at most how often. */
    public static class NetworkCheckParams {
        public final boolean enabled;
        public final long intervalMs;

        NetworkCheckParams(boolean enabled, long intervalMs) {
            this.enabled = enabled;
            this.intervalMs = intervalMs;
        }
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /** From the toggle "locsdk_network_check" and its param "interval_ms" (one minute when absent). */
    public NetworkCheckParams getNetworkCheckParams() {
        IToggle toggle = Apollo.getToggle("locsdk_network_check");
        return new NetworkCheckParams(toggle.allow(), toggle.getExperiment().getParam("interval_ms", 60_000L));
    }
}
