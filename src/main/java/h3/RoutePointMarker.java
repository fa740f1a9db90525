/*
 * Ties a map position to a route. matchToRoute converts the position with PointConverter and asks
 * the navigation engine which section of the route points it falls on. It keeps that index and
 * offset and measures the section's length. A map Marker can be attached and later removed.
 */
package h3;

import android.graphics.Point;

import com.didi.hawiinav.core.engine.car.PassengerCarEngineJNI;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import java.util.List;

import u2.PointMatchResult;

/** A marker at a point on a route (a traffic light or a toll), placed by where it matches the route. */
public class RoutePointMarker {
    private final LatLng position;
    private int sectionIndex;
    private double sectionOffset;
    private double spacing;
    private Marker marker;

    public RoutePointMarker(LatLng position) {
        this.position = position;
    }

    /** Matches the point to the route; the spacing is the length of its section, in micro-degrees. */
    public RoutePointMarker matchToRoute(List<Point> routePoints) {
        PointMatchResult result = new PointMatchResult();
        PassengerCarEngineJNI.matchWithPointToSection(routePoints, h4.PointConverter.fromLatLng(position), result);
        sectionIndex = result.sectionIndex;
        sectionOffset = result.sectionOffset;
        // Spacing needs the section's end point, so a match on the last route point leaves spacing
        // at its earlier value, which is 0 before any match. Example: ends (0, 0) and (300, 400)
        // give spacing 500.
        if (sectionIndex + 1 < routePoints.size()) {
            Point a = routePoints.get(sectionIndex);
            Point b = routePoints.get(sectionIndex + 1);
            spacing = Math.hypot(b.x - a.x, b.y - a.y);
        }
        return this;
    }

    public int getSectionIndex() { return sectionIndex; }
    public double getSectionOffset() { return sectionOffset; }
    public double getSpacing() { return spacing; }
    public LatLng getPosition() { return position; }
    public void setMarker(Marker marker) { this.marker = marker; }
    public Marker getMarker() { return marker; }

    public void remove() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }
}
