/*
 * Stores the MapConfig given to initMap so other code can read it back; getConfig returns null
 * before initMap runs.
 */
package com.didi.sdk.business.api;

/** The app's map service: holds the config that the map SDK was set up with. */
public class MapService {
    private static final MapService INSTANCE = new MapService();

    private MapConfig config;

    public static MapService getInstance() {
        return INSTANCE;
    }

    public void initMap(MapConfig mapConfig) {
        config = mapConfig;
    }

    public MapConfig getConfig() {
        return config;
    }
}
