// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): a point in map units.
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
