/*
 * Builds the GeoPoint latitude first, both values rounded to millionths of a degree: 39.9 becomes
 * 39900000.
 */
package m3;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

/** Route point helpers. */
public class RouteFlags {
    public static GeoPoint toGeoPoint(LatLng latLng) {
        return new GeoPoint((int) Math.round(latLng.latitude * 1e6), (int) Math.round(latLng.longitude * 1e6));
    }
}
