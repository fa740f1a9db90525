/*
 * Holds the last position and city in plain fields of one shared instance. update replaces the id
 * and coordinates together, while the city name is set separately.
 */
package com.didi.sdk.business.api;

/** The driver's last known position and city, set as locations arrive. */
public class LocationInfoService {
    private static final LocationInfoService INSTANCE = new LocationInfoService();

    private String cityId;
    private String cityName;
    /**
     * Both coordinates read 0.0 until the first update, and cityId reads null.
     */
    private double lat;
    private double lng;

    public static LocationInfoService getInstance() {
        return INSTANCE;
    }

    public void update(String cityId, double lat, double lng) {
        this.cityId = cityId;
        this.lat = lat;
        this.lng = lng;
    }

    /** The name of the current city, when the location service has given one. */
    public String getCityName() {
        return cityName;
    }

    /**
     * update does not touch the name, so it can lag behind a new city id until this is called.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
