// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its flag test.
package com.didi.hawaii.utils;

public class FlagUtils {
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
