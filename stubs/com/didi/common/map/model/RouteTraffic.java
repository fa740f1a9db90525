// Stand-in for the maker's map SDK (a renderer, not rebuilt): the traffic along a route.
package com.didi.common.map.model;

public class RouteTraffic {
    /** One stretch of a route with its traffic state. */
    public static class Segment {
        public int startIndex;
        public int endIndex;
        public int status;
    }
}
