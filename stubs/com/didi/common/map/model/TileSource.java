// Stand-in for the maker's map SDK (a renderer, not rebuilt): where map tiles come from.
package com.didi.common.map.model;

public class TileSource {
}
