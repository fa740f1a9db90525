/*
 * Exposes route id, route type and driver id strings for one route.
 */
package t5;

public interface RouteInfoSource {
    String getRouteId();

    String getRouteType();

    String getDriverId();
}
