/*
 * UI and gesture settings for the map. They switch gestures, zoom controls, compass, toolbar,
 * my-location, indoor controls and rotate or tilt gestures on and off, and they place the logo,
 * compass and scale view. This interface does not extend MapComponent. Several setters and
 * isMyLocationEnabled declare no MapNotExistApiException, so they can be called without a try
 * block.
 */
package map.overlay;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface UiSettings {
    void setCompassEnabled(boolean enabled) throws MapNotExistApiException;

    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isScrollGesturesEnabled() throws MapNotExistApiException;

    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isZoomControlsEnabled() throws MapNotExistApiException;

    boolean isZoomGesturesEnabled() throws MapNotExistApiException;

    void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * A single flag that applies to all gestures at once, alongside the individual scroll, zoom,
     * rotate and tilt setters.
     */
    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    /**
     * Takes one int mode for both the scale view and the logo, while setLogoMode sets the logo
     * alone.
     */
    void setScaleAndLogoMode(int logoMode);

    void setLogoMode(int mode);

    void setLogoGravity(int gravity);

    void setLogoBottomMargin(int margin) throws MapNotExistApiException;

    void setScaleViewBottom(int bottom);

    void setScaleViewLeft(int left);

    void setLogoTopMargin(int margin) throws MapNotExistApiException;

    void setCompassTopMargin(int margin);

    /**
     * Takes a position value and a margin in one call, unlike setCompassTopMargin, which sets only
     * the margin.
     */
    void setCompassPosition(int point, int margin) throws MapNotExistApiException;

    /**
     * Sets the scale view through a complete RelativeLayout.LayoutParams, as an alternative to the
     * separate margin and position setters.
     */
    void setScaleViewParams(RelativeLayout.LayoutParams lp);

    /**
     * Four margins plus a fifth int, detroryId, passed along with them.
     */
    void setScaleViewMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin, int detroryId) throws MapNotExistApiException;

    void setMapToolbarEnabled(boolean enabled) throws MapNotExistApiException;

    void setMyLocationEnabled(boolean enabled) throws MapNotExistApiException;

    void setMyLocationButtonEnabled(boolean enabled) throws MapNotExistApiException;

    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isRotateGesturesEnabled() throws MapNotExistApiException;

    void setIndoorLevelEnabled(boolean enabled) throws MapNotExistApiException;

    void setIndoorSwitchEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isIndoorSwitchEnabled() throws MapNotExistApiException;

    boolean isMyLocationEnabled();

    /**
     * Four padding values plus an int id.
     */
    void setMapPadding(int left, int top, int right, int bottom, int id) throws MapNotExistApiException;
}
