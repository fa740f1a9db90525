/*
 * Picks a coordinate-system name and a short label for a map vendor, measures straight-line
 * distance between two points, and chooses a default bottom map padding.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;
import com.didi.sdk.util.SystemUtil;

public class MapHelper {
    public MapHelper() {
    }

    public static String coordSystem(MapVendor vendor) {
        // GOOGLE gives wgs84; every other value, null included, gives gcj02.
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static String vendorName(MapVendor vendor) {
        String vendorName = "";
        // A null vendor throws NullPointerException at the switch; a vendor outside these four
        // cases returns the empty string.
        switch(vendor) {
        case GOOGLE:
            vendorName = "gmap";
            break;
        case AMAP:
            vendorName = "amap";
            break;
        case TENCENT:
            vendorName = "tmap";
            break;
        case DIDI:
            vendorName = "dmap";
            break;
        }

        return vendorName;
    }

    public static double distanceMeters(LatLng p1, LatLng p2) {
        float[] results = new float[1];
        // distanceBetween writes the distance in meters into results[0]; one element is enough
        // because only the distance is read.
        Location.distanceBetween(p1.latitude, p1.longitude, p2.latitude, p2.longitude, results);
        return (double)results[0];
    }

    public static Padding defaultPadding(Context context) {
        // Bottom padding is 22% of screen height, truncated: a 2000-pixel screen gives 440. A null
        // context falls back to a fixed 200; otherwise the height comes from SystemUtil, not from
        // the context.
        return context == null ? new Padding(0, 0, 0, 200) : new Padding(0, 0, 0, (int)((double)SystemUtil.getScreenHeight() * 0.22D));
    }
}
