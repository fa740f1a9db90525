// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its native route matching, done here in Java: the route section nearest a point and how far along it the point lies.
package com.didi.hawiinav.core.engine.car;

import android.graphics.Point;

import java.util.List;

import u2.PointMatchResult;

public class PassengerCarEngineJNI {
    public static void matchWithPointToSection(List<Point> points, Point point, PointMatchResult result) {
        double best = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            Point a = points.get(i);
            Point b = points.get(i + 1);
            double dx = b.x - a.x;
            double dy = b.y - a.y;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((point.x - a.x) * dx + (point.y - a.y) * dy) / lengthSquared;
            t = Math.max(0, Math.min(1, t));
            double px = a.x + t * dx - point.x;
            double py = a.y + t * dy - point.y;
            double distance = px * px + py * py;
            if (distance < best) {
                best = distance;
                result.sectionIndex = i;
                result.sectionOffset = t * Math.sqrt(lengthSquared);
            }
        }
    }
}
