/*
 * Marks a delegate that can be told to update through one call, which may throw.
 */
package map.overlay;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Refreshable extends MapDelegate {
    void update() throws MapNotExistApiException;
}
