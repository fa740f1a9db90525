/*
 * Reads the location SDK's remote toggles and their experiment parameters, and turns each into a
 * small settings object. Every getter queries the toggle SDK again and builds a new object, so
 * callers see the latest values but must keep the result if they need it to stay stable. A missing
 * parameter falls back to the default written beside its key.
 */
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

    /** How the VDR engine runs: with GNSS, which fusion engine version, in WGS84 coordinates. */
    public static class VdrConfig {
        public final boolean isUseGnss;
        public final int fusionEngineVer;
        public final boolean is84;

        VdrConfig(boolean isUseGnss, int fusionEngineVer, boolean is84) {
            this.isUseGnss = isUseGnss;
            this.fusionEngineVer = fusionEngineVer;
            this.is84 = is84;
        }
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    /** From the toggle "locsdk_network_check" and its param "interval_ms" (one minute when absent). */
    public NetworkCheckParams getNetworkCheckParams() {
        IToggle toggle = Apollo.getToggle("locsdk_network_check");
        // interval_ms defaults to 60 000 ms. enabled follows the toggle alone, so the interval is
        // read even when the check is off.
        return new NetworkCheckParams(toggle.allow(), toggle.getExperiment().getParam("interval_ms", 60_000L));
    }

    /** The VDR engine's settings (toggle "locsdk_vdr_config"). */
    public VdrConfig getVdrConfig() {
        IToggle toggle = Apollo.getToggle("locsdk_vdr_config");
        // GNSS use needs both the toggle on and use_gnss equal to 1. For example, toggle on with
        // no param gives true, and toggle off gives false. The engine version (default 3) and is84
        // (default 0, so false) are read whatever the toggle says.
        return new VdrConfig(toggle.allow() && toggle.getExperiment().getParam("use_gnss", 1) == 1,
                toggle.getExperiment().getParam("fusion_engine_ver", 3), toggle.getExperiment().getParam("is84", 0) == 1);
    }

    /** How the system-location cache keeps and filters fixes (toggle "locsdk_sys_loc_cache"). */
    public static class SysLocCacheParams {
        public boolean enabled;
        public int minReadyCount;
        public int rawLocationLimit;
        public int maxListSize;
        public int validMaxAge;
        public int filteredMaxAge;
        public float accuracyThreshold;
        public float nearDistance;
        public float maxSpeed;
        public int filterCount;
    }

    /**
     * Static, unlike the other getters, so callers need no instance. Only enabled depends on the
     * toggle's allow; the nine limits come from the experiment with defaults such as
     * min_ready_count 3, raw_location_limit 20 and max_list_size 10.
     */
    public static SysLocCacheParams getSysLocCacheParams() {
        IToggle toggle = Apollo.getToggle("locsdk_sys_loc_cache");
        com.didichuxing.apollo.sdk.IExperiment e = toggle.getExperiment();
        SysLocCacheParams params = new SysLocCacheParams();
        params.enabled = toggle.allow();
        params.minReadyCount = e.getParam("min_ready_count", 3);
        params.rawLocationLimit = e.getParam("raw_location_limit", 20);
        params.maxListSize = e.getParam("max_list_size", 10);
        params.validMaxAge = e.getParam("valid_max_age", 60_000);
        params.filteredMaxAge = e.getParam("filtered_max_age", 30_000);
        params.accuracyThreshold = e.getParam("accuracy_threshold", 50f);
        params.nearDistance = e.getParam("near_distance", 5f);
        params.maxSpeed = e.getParam("max_speed", 50f);
        params.filterCount = e.getParam("filter_count", 2);
        return params;
    }

    /** Whether the V3 fusion provider is used (toggle "locsdk_flp_v3"). */
    public boolean isV3Enabled() {
        // Reads the toggle on each call, so the answer can change between calls.
        return Apollo.getToggle("locsdk_flp_v3").allow();
    }
}
