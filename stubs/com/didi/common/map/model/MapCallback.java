// Stand-in for the maker's map SDK (a renderer, not rebuilt): hears the map load.
package com.didi.common.map.model;

public interface MapCallback {
}
