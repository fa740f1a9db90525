/*
 * A location fix made through createFromLocation and read only through getters, since no setter
 * exists; the implicit public constructor gives an all-zero fix with a null provider.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

/** A fix the location SDK keeps: where, how exact, when, from which provider and source. */
public class DIDILocation {
    private double latitude;
    private double longitude;
    private float accuracy;
    private long time;
    private long elapsedRealtime;
    private String provider;
    private int source;

    public static DIDILocation createFromLocation(Location location, String provider, int source, long time) {
        DIDILocation result = new DIDILocation();
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.accuracy = location.getAccuracy();
        // The timestamp is the caller's, not location.getTime().
        result.time = time;
        // Stamped with the boot clock at creation rather than taken from the Location, so it
        // measures this object's age.
        result.elapsedRealtime = SystemClock.elapsedRealtime();
        result.provider = provider;
        result.source = source;
        return result;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getAccuracy() { return accuracy; }
    public long getTime() { return time; }
    public long getElapsedRealtime() { return elapsedRealtime; }
    public String getProvider() { return provider; }
    public int getSource() { return source; }
}
