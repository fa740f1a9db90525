/*
 * Turns the location service's last reading into a map coordinate, or null when there is none.
 */
package u4;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.business.api.LocationInfoService;

/** The driver's last known position, or null before any. */
public class LocationHelper {
    public static LatLng getLatLng(Context context) {
        LocationInfoService location = LocationInfoService.getInstance();
        // A reading of exactly 0,0 counts as no fix yet, so callers get null instead of that
        // coordinate.
        if (location.getLat() == 0 && location.getLng() == 0) {
            return null;
        }
        return new LatLng(location.getLat(), location.getLng());
    }
}
