// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): an icon: the bitmap, resource or asset it was made from.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;
    public final String assetName;

    BitmapDescriptor(Bitmap bitmap, int resourceId, String assetName) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.assetName = assetName;
    }
}
