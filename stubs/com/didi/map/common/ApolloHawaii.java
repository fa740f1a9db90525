// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its remote switches, read from the toggle stand-in.
package com.didi.map.common;

import com.didichuxing.apollo.sdk.Apollo;

public class ApolloHawaii {
    public static boolean isAvoidLightOpen = Apollo.getToggle("hawaii_avoid_light", false).isAllow();
}
