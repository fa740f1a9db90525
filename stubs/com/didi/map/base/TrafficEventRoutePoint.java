// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): a traffic event on a route: which route, where, and the event.
package com.didi.map.base;

import java.util.ArrayList;
import java.util.List;

import traffic.TrafficEvent;

public class TrafficEventRoutePoint {
    public final long routeId;
    public final TrafficEvent event;

    public TrafficEventRoutePoint(long routeId, TrafficEvent event) {
        this.routeId = routeId;
        this.event = event;
    }

    /** The events of route {@code routeId} still ahead of the point ({@code index}, {@code offset}). */
    public static List<TrafficEvent> filterTrafficEventPoints(List<TrafficEventRoutePoint> points, long routeId, int index, double offset) {
        List<TrafficEvent> ahead = new ArrayList<>();
        for (TrafficEventRoutePoint point : points) {
            TrafficEvent e = point.event;
            if (point.routeId == routeId && (e.getIndex() > index || (e.getIndex() == index && e.getOffset() >= offset))) {
                ahead.add(e);
            }
        }
        return ahead;
    }
}
