/*
 * Declares a local store: route lookups that return OrderMapService objects, string reads and
 * writes by key, and app, device, user and locale identifiers.
 */
package sg;

import java.util.List;

import tg.OrderMapService;

public interface LocalStore {

    OrderMapService getDefaultRoute();

    List<? extends OrderMapService> getRouteList(String orderId);

    OrderMapService getLastRoute();

    OrderMapService getCurrentOrderMap();

    OrderMapService getRouteById(String routeId);

    String readEncrypted(String key);

    void writeString(String key, String value);

    boolean hasKey(String key);

    String readString(String key);

    void removeKey(String key);

    String readPreference(String key);

    String getAppId();

    String getDeviceId();

    String getUserId();

    String getLocale();
}
