/*
 * Static helpers that take a MapNotExistApiException. Both methods return at once without using
 * the exception they receive.
 */
package map.overlay;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public class MapExceptions {
    public static void checkAvailable(MapNotExistApiException e) throws MapNotExistApiException {
    }

    public static void checkAvailableQuietly(MapNotExistApiException e) {
    }
}
