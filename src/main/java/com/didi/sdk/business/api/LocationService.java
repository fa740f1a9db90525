/*
 * Holds one instance, created once at class load and handed out by getInstance.
 */
package com.didi.sdk.business.api;

/** The app's location service. One instance for the whole app. */
public class LocationService {
    private static final LocationService INSTANCE = new LocationService();

    public static LocationService getInstance() {
        return INSTANCE;
    }
}
