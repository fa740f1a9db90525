/*
 * Holds a route's id, which is fixed in the constructor and read back through its getter.
 */
package route;

/** A route the car navigates. */
public class NavigationRoute {
    private final String routeId;

    public NavigationRoute(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteId() {
        return routeId;
    }
}
