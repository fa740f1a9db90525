// Stand-in for the maker's map SDK (a renderer, not rebuilt): the map a page draws on, with its listener types.
package com.didi.common.map;

public class Map {
    public interface InfoWindowAdapter {
        enum Position { TOP, BOTTOM }
    }

    public interface OnCameraChangeListener {
    }

    public interface OnInfoWindowClickListener {
    }

    public interface OnInfoWindowLongClickListener {
    }

    public interface OnMarkerClickListener {
    }

    public interface OnMarkerDragListener {
    }
}
