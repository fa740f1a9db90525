/*
 * Converts between geographic coordinates and a square Mercator plane whose side is WORLD_SIZE
 * times the shared zoomScale. Longitude maps linearly onto x, and latitude maps onto y through
 * log(tan((lat+90)/2)), so y grows northward. mercatorToLatLng applies the exact inverse. As a
 * worked case at scale 1.0, lat 0 and lng 0 give tan(45°)=1 and log 1=0, so both x and y equal
 * half the world size, 134217728. Each conversion fills the caller's output object when one is
 * given and allocates a new one otherwise.
 */
package map.projection;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

public class MercatorProjection {

    public static final double DEG_TO_RAD = 0.017453292519943295;
    public static final double HALF_DEG_TO_RAD = 0.008726646259971648;
    public static final double WORLD_SIZE = 2.68435456E08;
    /**
     * This value is static and shared, so a call to setZoomScale changes the result of every later
     * conversion in all three methods, on any thread.
     */
    public static double zoomScale = 1.0;

    /**
     * Latitudes of exactly ±90 make tan return 0 or a huge value, which drives y to negative
     * infinity or a very large number.
     */
    public static DoublePoint geoPointToMercator(GeoPoint geoPoint, DoublePoint doublePoint) {
        double worldSize = WORLD_SIZE * zoomScale;
        double halfWorldSize = worldSize / 2;
        double lngDelta = worldSize / 360;
        double x = halfWorldSize + lngDelta * (geoPoint.getLongitudeE6()/1e6);
        double y = halfWorldSize
                + Math.log(Math.tan((geoPoint.getLatitudeE6()/1e6 + 90) * HALF_DEG_TO_RAD))
                / DEG_TO_RAD * lngDelta;
        if (doublePoint == null) {
            doublePoint = new DoublePoint();
        }
        doublePoint.set(x, y);
        return doublePoint;
    }

    public static void setZoomScale(double scale) {
        zoomScale = scale;
    }

    @SuppressWarnings("Duplicates")
    public static DoublePoint latLngToMercator(LatLng latLng, DoublePoint doublePoint) {
        if (latLng == null) {
            return null;
        }
        // The int cast truncates toward zero at 1e-6 degrees, so this result can differ slightly
        // from converting the raw doubles.
        GeoPoint geoPoint = new GeoPoint((int) (latLng.latitude * 1e6), (int) (latLng.longitude * 1e6));
        double worldSize = WORLD_SIZE * zoomScale;
        double halfWorldSize = worldSize / 2;
        double lngDelta = worldSize / 360;
        double x = halfWorldSize + lngDelta * (geoPoint.getLongitudeE6()/1e6);
        double y = halfWorldSize
                + Math.log(Math.tan((geoPoint.getLatitudeE6()/1e6 + 90) * HALF_DEG_TO_RAD))
                / DEG_TO_RAD * lngDelta;
        if (doublePoint == null) {
            doublePoint = new DoublePoint();
        }
        doublePoint.set(x, y);
        return doublePoint;
    }

    /**
     * Inverts latLngToMercator: atan(e^k) divided by half a degree in radians, minus 90, recovers
     * the latitude. Round trips agree only while zoomScale is unchanged between the two calls.
     */
    public static LatLng mercatorToLatLng(DoublePoint doublePoint, LatLng latLng) {
        double worldSize = WORLD_SIZE * zoomScale;
        double halfWorldSize = worldSize / 2;
        double lngDelta = worldSize / 360;
        double lng = (doublePoint.x - halfWorldSize) / lngDelta;
        double lat = (Math.atan(Math.pow(Math.E, (doublePoint.y - halfWorldSize)/lngDelta*DEG_TO_RAD))
                / HALF_DEG_TO_RAD - 90);
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        latLng.latitude = lat;
        latLng.longitude = lng;
        return latLng;
    }

}
