// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): what a marker is made with; it keeps what was set.
package com.didi.map.outer.model;

public class MarkerOptions {
    public LatLng position;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1f;
    public boolean flat;
    public boolean keepScale;
    public boolean is3D = true;
    public float zIndex;
    public boolean infoWindowEnable = true;
    public boolean visible = true;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions position(LatLng value) { position = value; return this; }
    public MarkerOptions icon(BitmapDescriptor value) { icon = value; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions flat(boolean value) { flat = value; return this; }
    public MarkerOptions keepScale(boolean value) { keepScale = value; return this; }
    public MarkerOptions is3D(boolean value) { is3D = value; return this; }
    public MarkerOptions zIndex(float value) { zIndex = value; return this; }
    public MarkerOptions infoWindowEnable(boolean value) { infoWindowEnable = value; return this; }
    public MarkerOptions visible(boolean value) { visible = value; return this; }
}
