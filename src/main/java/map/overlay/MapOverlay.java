package map.overlay;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * Read and write contract for a map overlay: its id, options, visibility and z-index, plus
 * read-only access to its points, clickability and tag.
 */
public interface MapOverlay {
    String getId();

    void setOptions(OverlayOptions options);

    OverlayOptions getOptions();

    void setVisible(boolean visible);

    boolean isVisible();

    int getZIndex();

    /**
     * The z-index is an int, and getZIndex reads back the same value.
     */
    void setZIndex(int zIndex);

    List<LatLng> getPoints();

    boolean isClickable();

    Object getTag();
}
