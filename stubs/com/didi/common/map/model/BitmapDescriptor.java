// Stand-in for the maker's map SDK (a renderer, not rebuilt): an icon image.
package com.didi.common.map.model;

public class BitmapDescriptor {
}
