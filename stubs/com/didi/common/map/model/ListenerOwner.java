// Stand-in for the maker's map SDK (a renderer, not rebuilt): who a map listener belongs to.
package com.didi.common.map.model;

public class ListenerOwner {
}
