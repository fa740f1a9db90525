// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its clock.
package com.didi.hawaii.utils;

public class HWSystem {
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
