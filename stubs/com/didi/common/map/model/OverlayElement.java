// Stand-in for the maker's map SDK (a renderer, not rebuilt): an element drawn on the map.
package com.didi.common.map.model;

public class OverlayElement {
}
