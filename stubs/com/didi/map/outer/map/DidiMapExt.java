// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): a map that also knows the traffic events along the route.
package com.didi.map.outer.map;

import com.didi.map.base.TrafficEventRoutePoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DidiMapExt extends DidiMap {
    private final List<TrafficEventRoutePoint> trafficPoints = new ArrayList<>();
    private final Set<Long> hintIcons = new HashSet<>();

    /** What the route server told the map. */
    public void setTrafficEventRoutePointInfo(List<TrafficEventRoutePoint> points) {
        trafficPoints.clear();
        trafficPoints.addAll(points);
    }

    public List<TrafficEventRoutePoint> getTrafficEventRoutePointInfo() {
        return trafficPoints;
    }

    public void addHintIcon(long eventId) {
        hintIcons.add(eventId);
    }

    public boolean hasHintIcon(long eventId) {
        return hintIcons.contains(eventId);
    }
}
