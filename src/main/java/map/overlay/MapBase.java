/*
 * Adds base map settings to MapComponent: the map callback, lower and upper zoom bounds, bearing,
 * center and scale base. Every setter here is declared to throw MapNotExistApiException.
 */
package map.overlay;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapCallback;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapBase extends MapComponent {
    void setMapCallback(MapCallback callback) throws MapNotExistApiException;

    /**
     * The minimum and maximum zoom are set by separate calls, and nothing in this contract ties
     * one to the other.
     */
    void setMinZoomLevel(int minLevel) throws MapNotExistApiException;

    void setMaxZoomLevel(int maxLevel) throws MapNotExistApiException;

    void setBearing(float bearing) throws MapNotExistApiException;

    void setCenter(LatLng center) throws MapNotExistApiException;

    void setScaleBase(double scale) throws MapNotExistApiException;
}
