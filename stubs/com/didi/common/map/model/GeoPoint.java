// Stand-in for the maker's map SDK (a renderer, not rebuilt): a point in map units.
package com.didi.common.map.model;

public class GeoPoint {
}
