/*
 * Keeps a collection of OverlayElement entries on top of MapComponent. Elements are added with
 * their ElementOptions and can be removed one at a time or as a list. Visibility can be changed
 * per overlay or for all overlays at once. String tags, queried through getTagNames, carry shared
 * options, and named boolean properties are set by key.
 */
package map.overlay;

import com.didi.common.map.model.ElementOptions;
import com.didi.common.map.model.OverlayElement;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface OverlayManager extends MapComponent {
    /**
     * Reports through its boolean result whether the overlay was added.
     */
    boolean addOverlay(OverlayElement overlay, ElementOptions overlayOptions) throws MapNotExistApiException;

    void removeOverlay(OverlayElement overlay) throws MapNotExistApiException;

    void removeOverlays(List<OverlayElement> overlayList) throws MapNotExistApiException;

    void setAutoRemove(boolean autoRemove) throws MapNotExistApiException;

    boolean hasTag(String tag) throws MapNotExistApiException;

    /**
     * Applies options to everything registered under a tag; the boolean reports whether the call
     * succeeded.
     */
    boolean setTagOptions(String tag, ElementOptions overlayOptions) throws MapNotExistApiException;

    /**
     * The parameter name disVisible is kept as written; the boolean result reports the outcome for
     * this one overlay.
     */
    boolean setOverlayVisible(OverlayElement overlay, boolean disVisible) throws MapNotExistApiException;

    /**
     * Applies a single visibility flag to all managed overlays, unlike setOverlayVisible.
     */
    void setOverlaysVisible(boolean pointVisible) throws MapNotExistApiException;

    /**
     * Stores a boolean under a string key, and hasProperty checks the same key.
     */
    boolean setBooleanProperty(String key, boolean val) throws MapNotExistApiException;

    void removeTag(String tag) throws MapNotExistApiException;

    boolean isOverlayVisible(OverlayElement overlay) throws MapNotExistApiException;

    boolean containsOverlay(OverlayElement overlay) throws MapNotExistApiException;

    boolean hasProperty(String key) throws MapNotExistApiException;

    List<String> getTagNames() throws MapNotExistApiException;
}
