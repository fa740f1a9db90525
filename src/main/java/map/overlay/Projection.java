/*
 * Converts between geographic coordinates and screen points, reports the visible region, and gives
 * the ground distance per pixel at a given scale.
 */
package map.overlay;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleArea;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Projection extends MapDelegate {
    /**
     * toScreenLocation and fromScreenLocation map in opposite directions, from LatLng to PointF
     * and back.
     */
    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    LatLng fromScreenLocation(PointF pos) throws MapNotExistApiException;

    VisibleArea getVisibleRegion() throws MapNotExistApiException;

    /**
     * The result depends on the scale passed in, not on the current camera.
     */
    double metersPerPixel(double scale) throws MapNotExistApiException;
}
