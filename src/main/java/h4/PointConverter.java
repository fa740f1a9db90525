/*
 * Two paths lead to the same integer form: LatLng values are scaled and rounded, while GeoPoint
 * values arrive already scaled.
 */
package h4;

import android.graphics.Point;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

/** Turns map points into integer points in millionths of a degree (x longitude, y latitude). */
public class PointConverter {
    public static Point fromLatLng(LatLng latLng) {
        // Rounds to the nearest millionth, so latitude 39.9 becomes y 39900000.
        return new Point((int) Math.round(latLng.longitude * 1e6), (int) Math.round(latLng.latitude * 1e6));
    }

    public static Point fromGeoPoint(GeoPoint geoPoint) {
        return new Point(geoPoint.getLongitudeE6(), geoPoint.getLatitudeE6());
    }
}
