// Stand-in for the maker's map SDK (a renderer, not rebuilt): polygons to draw.
package com.didi.common.map.model;

public class PolygonData {
    /** The points of one polygon. */
    public static class PointGroup {
        public LatLng[] points;
    }
}
