/*
 * Checks a Location's coordinates; null gives false.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

/** Checks of the location SDK. */
public class Utils {
    /** Whether a fix is usable: on the earth, not NaN, not the empty 0,0 point. */
    public static boolean isLocationCorrect(Location location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        // Bounds are inclusive and only the exact point 0,0 is refused: 90,180 passes, 0.0001,0
        // passes, while 91,0 and NaN fail.
        return !Double.isNaN(lat) && !Double.isNaN(lng) && lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180
                && !(lat == 0 && lng == 0);
    }
}
