// Stand-in for the maker's map SDK (a renderer, not rebuilt): how a map element is drawn.
package com.didi.common.map.model;

public class ElementOptions {
}
