/*
 * Per-marker control on top of MapComponent. It sets position, anchor, offsets, icon, title,
 * snippet, rotation, alpha, priority, display level and flags such as flat, draggable, clickable,
 * overlap and on-top. It also manages the marker's info window and registers click, drag and
 * info-window listeners. Each listener setter takes both the listener and the OverlayElement it
 * serves. The query methods report bounds, points, anchor and removed, selected or drag state.
 * Almost every member is declared to throw MapNotExistApiException; setCustomIcon is the one
 * exception.
 */
package map.overlay;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.CustomHeadOptions;
import com.didi.common.map.model.ElementOptions;
import com.didi.common.map.model.IconOptions;
import com.didi.common.map.model.InfoWindowHolder;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.OverlayElement;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

import x.StatusListener;

public interface MarkerController extends MapComponent {
    void setSnippet(String snippet) throws MapNotExistApiException;

    /**
     * Returns the info window content for the requested Map.InfoWindowAdapter.Position.
     */
    InfoWindowHolder getInfoWindowView(Map.InfoWindowAdapter.Position position) throws MapNotExistApiException;

    void setDisplayLevel(int level) throws MapNotExistApiException;

    void setOnMarkerClick(Map.OnMarkerClickListener listener, OverlayElement marker) throws MapNotExistApiException;

    /**
     * Sets the anchor as a single PointF, whereas setAnchorRatio takes the two components as
     * separate floats.
     */
    void setAnchor(PointF anchor) throws MapNotExistApiException;

    boolean isInfoWindowShown() throws MapNotExistApiException;

    boolean isDraggable() throws MapNotExistApiException;

    void setDraggable(boolean draggable) throws MapNotExistApiException;

    void setInfoWindowEnabled(boolean enabled) throws MapNotExistApiException;

    void startAnimation(Animation animation) throws MapNotExistApiException;

    void setMarkerOptions(ElementOptions options) throws MapNotExistApiException;

    void setFlat(boolean flat) throws MapNotExistApiException;

    /**
     * Ratio form of the anchor, given as x and y floats.
     */
    void setAnchorRatio(float anchorX, float anchorY) throws MapNotExistApiException;

    Rect getBounds() throws MapNotExistApiException;

    void setOnMarkerDrag(Map.OnMarkerDragListener listener, OverlayElement marker) throws MapNotExistApiException;

    List<LatLng> getPoints() throws MapNotExistApiException;

    void refreshView() throws MapNotExistApiException;

    void setVisibleOnMap(boolean visible) throws MapNotExistApiException;

    /**
     * Offset given as ratios in floats, while setOffset takes whole x and y values.
     */
    void setOffsetRatio(float ratioX, float ratioY) throws MapNotExistApiException;

    void setPosition(LatLng position) throws MapNotExistApiException;

    void setInfoWindowAdapter(Map.InfoWindowAdapter adapter, OverlayElement marker) throws MapNotExistApiException;

    Rect getIconBounds() throws MapNotExistApiException;

    void setOnInfoWindowClick(Map.OnInfoWindowClickListener listener, OverlayElement marker) throws MapNotExistApiException;

    void setOnInfoWindowLongClick(Map.OnInfoWindowLongClickListener listener, OverlayElement marker) throws MapNotExistApiException;

    void setMarkerStatusListener(StatusListener listener) throws MapNotExistApiException;

    /**
     * Despite its name, returns the Map.OnInfoWindowLongClickListener held for the given marker.
     */
    Map.OnInfoWindowLongClickListener getInfoWindow(OverlayElement marker) throws MapNotExistApiException;

    void setAllowOverlap(boolean allow) throws MapNotExistApiException;

    void setIconOptions(IconOptions options) throws MapNotExistApiException;

    PointF getAnchor() throws MapNotExistApiException;

    boolean isRemoved() throws MapNotExistApiException;

    boolean isSelected() throws MapNotExistApiException;

    Map.OnMarkerClickListener getOnClickListener(OverlayElement marker) throws MapNotExistApiException;

    /**
     * Applies the custom head options and the icon descriptor in one call. This is the only method
     * here without a MapNotExistApiException clause.
     */
    void setCustomIcon(CustomHeadOptions customHead, BitmapDescriptor icon);

    void setClickable(boolean clickable) throws MapNotExistApiException;

    void setInfoWindowIcon(Context context, BitmapDescriptor infoWindowsIcon) throws MapNotExistApiException;

    /**
     * Despite its name, returns an InfoWindowHolder, not a LatLng.
     */
    InfoWindowHolder getPosition() throws MapNotExistApiException;

    void setDisplayOnTop(boolean onTop) throws MapNotExistApiException;

    void setAlpha(float alpha) throws MapNotExistApiException;

    void setTitle(String title) throws MapNotExistApiException;

    void setTouchableContent(String content) throws MapNotExistApiException;

    /**
     * Integer offset, the counterpart of setOffsetRatio.
     */
    void setOffset(int offsetX, int offsetY) throws MapNotExistApiException;

    void setPriority(int priority) throws MapNotExistApiException;

    void setInfoOffset(PointF offset) throws MapNotExistApiException;

    void setRotateAngle(float angle) throws MapNotExistApiException;
}
