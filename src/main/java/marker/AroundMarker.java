/*
 * Puts a marker with a custom icon on a DidiMap. A Builder collects the map, context, position,
 * icon, anchor, z-index and click listener, and build wraps it in an AroundMarker. addMarker then
 * inflates a layout, sets the icon on its image view, renders the view to a Bitmap and adds a
 * flat, visible marker using that bitmap. It also attaches a click handler that forwards to the
 * listener and hides the info window. It returns null when the builder, context or map is missing,
 * or when no bitmap could be made.
 */
package marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;

import viewutil.ViewBitmapUtils;

public class AroundMarker {

    public final Builder builder;

    /**
     * Static accessor used by the anonymous click handler to read the builder of its enclosing
     * marker.
     */
    public static Builder getBuilder(AroundMarker marker) {
        return marker.builder;
    }

    public interface MarkerClickListener {
        void onClick(Marker marker);
    }

    public static class Builder {
        public DidiMap map;
        public LatLng position;
        public Drawable icon;
        public MarkerClickListener clickListener;
        public Context context;
        /**
         * Anchor and z-index default to 0 when their setters are never called.
         */
        public float anchorX;
        public float anchorY;
        public int zIndex;

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public Builder setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder setAnchor(float anchorX, float anchorY) {
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            return this;
        }

        public AroundMarker build() {
            return new AroundMarker(this);
        }

        public Builder setClickListener(MarkerClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
    }

    public AroundMarker(Builder builder) {
        this.builder = builder;
    }

    public Marker addMarker() {
        Marker marker = null;
        // Position is not checked here; only builder, context and map are required.
        if (builder == null || builder.context == null || builder.map == null) {
            return marker;
        }

        View markerView = LayoutInflater.from(builder.context).inflate(R.layout.xmap_around_marker, null);
        ImageView imgDriver = markerView.findViewById(R.id.xMapAroundMarker);
        // With no icon set, the image view keeps whatever the layout defines.
        if (builder.icon != null) {
            imgDriver.setImageDrawable(builder.icon);
        }
        // The map takes a bitmap rather than a View, so the inflated view is rendered first; if
        // that fails, no marker is added.
        Bitmap bitmap = ViewBitmapUtils.fromView(markerView);
        if (bitmap == null) {
            return null;
        }
        MarkerOptions optionDriver = new MarkerOptions(builder.position).visible(true)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(builder.zIndex)
                .is3D(false)
                .anchor(builder.anchorX, builder.anchorY);
        marker = builder.map.addMarker(optionDriver);
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The listener is read from the builder at click time, so reassigning the public
                // clickListener field after addMarker still takes effect.
                if (getBuilder(AroundMarker.this).clickListener != null) {
                    getBuilder(AroundMarker.this).clickListener.onClick(marker);
                }
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }
}
