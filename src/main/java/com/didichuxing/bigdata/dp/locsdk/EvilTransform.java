/*
 * Computes distance with Location.distanceBetween on the WGS84 ellipsoid; results[0] holds the
 * metres as a float, widened to double on return.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/** Distances between fixes. */
public class EvilTransform {
    /** The distance in metres between two points. */
    public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
        return results[0];
    }
}
