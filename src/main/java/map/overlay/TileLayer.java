package map.overlay;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.TileSource;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/**
 * Configures a tile layer on top of MapComponent: its tile source, fade duration, level range and
 * boundary.
 */
public interface TileLayer extends MapComponent {
    void setTileSource(TileSource source) throws MapNotExistApiException;

    void setFadeDuration(int duration) throws MapNotExistApiException;

    /**
     * Maximum and minimum levels are set by separate calls.
     */
    void setMaxLevel(int level) throws MapNotExistApiException;

    void setMinLevel(int level) throws MapNotExistApiException;

    /**
     * The boundary is given as a list of LatLng points.
     */
    void setBoundary(List<LatLng> boundarys) throws MapNotExistApiException;
}
