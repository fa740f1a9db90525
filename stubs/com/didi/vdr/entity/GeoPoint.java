// Stand-in for the maker's VDR SDK: a point of the road network.
package com.didi.vdr.entity;

public class GeoPoint {
    public double latitude;
    public double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
