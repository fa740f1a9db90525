/*
 * Camera and map-content control on top of MapComponent. It covers camera moves and animation,
 * zoom level and scale, map mode and type, tilt and alpha, traffic, logo position, point lists,
 * polygons and custom textures. It also registers camera-change and status listeners. Most setters
 * are declared to throw MapNotExistApiException. getCenter, moveCameraTo, setPointAt and
 * setTrafficEnabled declare no checked exception, so callers need no try block for them.
 */
package map.overlay;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.ListenerOwner;
import com.didi.common.map.model.PolygonData;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

import x.StatusListener;

public interface MapControl extends MapComponent {
    GeoPoint getCenter();

    void setCustomTexture(Bitmap bitmap) throws MapNotExistApiException;

    /**
     * Takes the whole point list at once, while setPointAt replaces a single entry by index.
     */
    void setPoints(List<LatLng> points) throws MapNotExistApiException;

    void setMinLevel(int level) throws MapNotExistApiException;

    void startAnimation(Animation animation) throws MapNotExistApiException;

    /**
     * The animation choice is passed as an int rather than a boolean, together with the zoom
     * level, the target center and the padding.
     */
    void moveCameraTo(int level, LatLng centerPoint, int padding, int useAnimation);

    void setMapMode(int mode) throws MapNotExistApiException;

    void setScaleLevel(double scale) throws MapNotExistApiException;

    void setPointAt(int index, LatLng point);

    /**
     * The listener is registered along with a ListenerOwner, so the caller supplies both the
     * callback and the object it belongs to.
     */
    void setOnCameraChangeListener(Map.OnCameraChangeListener listener, ListenerOwner mapView) throws MapNotExistApiException;

    void setMapType(int mapType) throws MapNotExistApiException;

    void setMapStatusListener(StatusListener listener) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled);

    void setLogoPosition(int pos) throws MapNotExistApiException;

    void setTilt(float rotate) throws MapNotExistApiException;

    /**
     * Takes an array of point groups in one call, while addPolygon takes a single PolygonData.
     */
    void addPolygons(PolygonData.PointGroup[] tempLatLngs) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void addPolygon(PolygonData options) throws MapNotExistApiException;
}
