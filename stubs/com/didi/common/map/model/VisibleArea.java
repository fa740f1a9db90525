// Stand-in for the maker's map SDK (a renderer, not rebuilt): the part of the map on screen.
package com.didi.common.map.model;

public class VisibleArea {
}
