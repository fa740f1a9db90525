/*
 * Defines two map value types: NavInfo is fixed once constructed, while Poi has public fields that
 * are set one by one.
 */
package com.didi.sdk.business.api;

/** The map service's types. */
public interface MapServiceProvider {
    /** Where to navigate to, with a note for the driver. */
    class NavInfo {
        public final double lat;
        public final double lng;
        public final String extra;

        public NavInfo(double lat, double lng, String extra) {
            this.lat = lat;
            this.lng = lng;
            this.extra = extra;
        }
    }

    /** A place on the map. */
    class Poi {
        public String name;
        public double lat;
        public double lng;
    }
}
