/*
 * Keeps one stateless instance for the process, built when the class loads and returned by
 * getInstance.
 */
package com.didi.sdk.business.core.locationreport.api;

/** The location-report business service. One instance for the whole app. */
public class LocationReportBusinessService {
    private static final LocationReportBusinessService INSTANCE = new LocationReportBusinessService();

    public static LocationReportBusinessService getInstance() {
        return INSTANCE;
    }
}
