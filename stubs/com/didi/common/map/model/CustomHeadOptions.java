// Stand-in for the maker's map SDK (a renderer, not rebuilt): how a custom marker head looks.
package com.didi.common.map.model;

public class CustomHeadOptions {
}
