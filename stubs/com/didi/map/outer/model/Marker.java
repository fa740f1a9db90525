// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): a marker on the map; it keeps its state and its map.
package com.didi.map.outer.model;

import com.didi.map.outer.map.DidiMap;

public class Marker {
    public final MarkerOptions options;
    private final DidiMap map;
    private boolean clickable = true;
    private boolean visible;
    private boolean infoWindowShown;
    private DidiMap.OnMarkerClickListener clickListener;

    public Marker(DidiMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.visible = options.visible;
    }

    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isClickable() { return clickable; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    public void setOnClickListener(DidiMap.OnMarkerClickListener listener) { clickListener = listener; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public LatLng getPosition() { return options.position; }

    /** What the map does when the marker is tapped. */
    public boolean performClick() {
        return clickable && clickListener != null && clickListener.onMarkerClick(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
