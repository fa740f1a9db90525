/*
 * Holds the location SDK's process-wide test flag and probe address in static volatile fields, so
 * a setter's write is seen by getters on other threads; the setters store any value, null
 * included.
 */
package com.didichuxing.bigdata.dp.locsdk;

/** The location SDK's settings. */
public class Config {
    private static volatile boolean testMode;
    private static volatile String networkProbeUrl = "https://static-cdn.example/static/gnss_data/generate_204";

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    /** The address whose answer proves the network reaches the internet. */
    public static String getNetworkProbeUrl() {
        return networkProbeUrl;
    }

    public static void setNetworkProbeUrl(String url) {
        networkProbeUrl = url;
    }
}
