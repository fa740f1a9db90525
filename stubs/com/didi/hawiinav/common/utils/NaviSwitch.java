// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its switches, read from the toggle stand-in.
package com.didi.hawiinav.common.utils;

import com.didichuxing.apollo.sdk.Apollo;

public class NaviSwitch {
    public static boolean isMarkerLimitEnabled() {
        return Apollo.getToggle("hawaii_navi_marker_limit", false).isAllow();
    }
}
