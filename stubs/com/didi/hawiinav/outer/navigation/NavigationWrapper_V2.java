// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): the navigation of one trip; it holds the map, the route and the route position handed to it, and the traffic events it is told.
package com.didi.hawiinav.outer.navigation;

import com.didi.map.outer.map.DidiMap;

import java.util.List;

import navi.RoutePosition;
import route.NavigationRoute;

public class NavigationWrapper_V2 {
    private DidiMap didiMap;
    private NavigationRoute currentRoute;
    private final NaviManager naviManager = new NaviManager();
    private List<?> trafficEvents;

    /** Knows where the car is on each route. */
    public static class NaviManager {
        private final java.util.Map<Long, RoutePosition> positions = new java.util.HashMap<>();

        public void setRoutePosition(long routeId, RoutePosition position) {
            positions.put(routeId, position);
        }

        public RoutePosition getRoutePosition(long routeId) {
            return positions.get(routeId);
        }
    }

    public void setDidiMap(DidiMap map) { didiMap = map; }
    public DidiMap getDidiMap() { return didiMap; }
    public void setCurrentRoute(NavigationRoute route) { currentRoute = route; }
    public NavigationRoute getCurrentRoute() { return currentRoute; }
    public NaviManager getNaviManager() { return naviManager; }
    public void onTrafficEventListChanged(List<?> events) { trafficEvents = events; }
    public List<?> getTrafficEvents() { return trafficEvents; }
}
