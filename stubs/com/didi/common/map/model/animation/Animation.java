// Stand-in for the maker's map SDK (a renderer, not rebuilt): an animation of a map element.
package com.didi.common.map.model.animation;

public class Animation {
}
