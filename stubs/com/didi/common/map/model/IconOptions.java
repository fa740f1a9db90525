// Stand-in for the maker's map SDK (a renderer, not rebuilt): how an icon is drawn.
package com.didi.common.map.model;

public class IconOptions {
}
