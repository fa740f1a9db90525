/*
 * Adds a single float zoom bias setting to MapComponent.
 */
package map.overlay;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface ZoomControl extends MapComponent {
    void setZoomBias(float bias) throws MapNotExistApiException;
}
