// Stand-in for the maker's map SDK (a renderer, not rebuilt): the view of an info window.
package com.didi.common.map.model;

public class InfoWindowHolder {
}
