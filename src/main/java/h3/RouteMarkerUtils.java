/*
 * Places markers for points lying along a route on a DidiMap and drops them once the vehicle
 * passes them. Route polylines are converted to engine points, and each marker position is matched
 * onto them through RoutePointMarker.matchToRoute, either capped in count or reusing points cached
 * under a string key. drawMarkers then builds one map marker per entry with a traffic-light icon
 * or a rendered toll bubble, and updateRouteMarkers or trimMarkers remove entries from the head of
 * the list as the matched section index and offset advance. The only shared state is the static
 * point cache, emptied by clearPointCache.
 */
package h3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.hawiinav.core.engine.car.PassengerCarEngineJNI;
import com.didi.map.hawiinavsdk.R;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RouteMarkerUtils {

    /**
     * Read once when the class loads; only matchMarkers consults it, so changing the switch later
     * has no effect until the class is loaded again.
     */
    public static final boolean LIMIT_ENABLED = com.didi.hawiinav.common.utils.NaviSwitch.isMarkerLimitEnabled();
    /**
     * Divided by the spacing of a matched marker to get a marker count: a spacing of 50 gives 200
     * / 50 = 4 markers.
     */
    public static final long MAX_DISTANCE_METERS = 200;

    /**
     * drawMarkers treats 1 as an opaque toll bubble, 2 as a toll bubble built with isToll false
     * and kept hidden, and 0 as a traffic-light icon; any other value leaves the icon null.
     */
    public static final int MODE_TOLL = 1;
    public static final int MODE_TOLL_TRANSPARENT = 2;

    public static final int MODE_TRAFFIC_LIGHT = 0;

    /**
     * Source retention means the annotation is dropped at compile time and carries no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkerMode {
    }

    public static final class TollBitmapFactory {
        public static final String TOLL_LABEL = "收费";
        public static final String YUAN_UNIT = "元";

        public static Bitmap toBitmap(View view) {
            try {
                // A measure spec built from (0, 0) has mode UNSPECIFIED, so the view sizes itself
                // to its content before being laid out at that measured size.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.buildDrawingCache();
                return view.getDrawingCache();
            } catch (Exception e) {
                // Any failure while measuring, laying out or caching is printed and turned into a
                // null bitmap.
                e.printStackTrace();
                return null;
            }
        }

        public static Bitmap createTollBitmap(Context context, long fee, boolean isToll) {
            if (context == null) {
                return null;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.toll_bg_wrapper, null);
            TextView textView = (TextView) view.findViewById(R.id.route_chooser_fees_bubble_tv);
            // A fee of 15 yields "收费·15元"; a fee of 0 or below drops the amount and shows only
            // TOLL_LABEL.
            String text = "收费·" + fee + "元";
            if (fee <= 0) {
                text = TOLL_LABEL;
            }
            textView.setText(text);
            // isToll becomes the TextView's enabled state; drawMarkers passes true for mode 1 and
            // false for mode 2.
            textView.setEnabled(isToll);
            return toBitmap(view);
        }
    }

    /**
     * Public, static and unsynchronized; entries stay until clearPointCache runs, whatever route
     * each key belonged to.
     */
    public static Map<String, List<Point>> pointCache = new HashMap<>();

    /**
     * Does nothing unless the location is non-null, the route and marker list are non-empty and
     * the native match yields a result; otherwise the matched section index and offset decide
     * which head markers are removed.
     */
    public static synchronized void updateRouteMarkers(final List<LatLng> routePoints, final LatLng location, final List<RoutePointMarker> markers) {
        u2.PointMatchResult matchResult;
        if (location != null && routePoints != null && routePoints.size() > 0) {
            if (markers != null && markers.size() > 0 && (matchResult = matchPointToSection(routePoints, location)) != null) {
                removeMarkersBefore(markers, matchResult.sectionIndex, matchResult.sectionOffset);
            }
        }
    }

    /**
     * Skips the native match and trusts the caller's section position; location is only checked
     * for null and is not otherwise used.
     */
    public static synchronized void trimMarkers(final LatLng location, final int sectionIndex, final double sectionOffset, final List<RoutePointMarker> markers) {
        if (location != null && markers != null && markers.size() > 0) {
            removeMarkersBefore(markers, sectionIndex, sectionOffset);
        }
    }

    // Removes markers from the head of the list until one lies at or beyond the given route position.
    public static void removeMarkersBefore(List<RoutePointMarker> markers, int sectionIndex, double sectionOffset) {
        // The list must be in route order: the loop stops at the first marker not yet passed, or
        // at a null entry. For position (3, 10.0), markers at (2, 50.0) and (3, 10.0) are removed,
        // since equal offsets count as passed, and one at (3, 12.0) stops the loop.
        Iterator<RoutePointMarker> it = markers.iterator();
        while (it.hasNext()) {
            RoutePointMarker next = it.next();
            if (next == null || !(next.getSectionIndex() < sectionIndex
                    || (next.getSectionIndex() == sectionIndex && next.getSectionOffset() <= sectionOffset))) {
                break;
            }
            // Calls the marker's own remove before the iterator drops it from the list.
            next.remove();
            it.remove();
        }
    }

    public static void showMarkers(DidiMap didiMap, List<RoutePointMarker> markers, int mode) {
        // With null context and fees, modes 1 and 2 never read fees and fall back to the bundled
        // asset icons.
        drawMarkers(didiMap, markers, null, null, mode);
    }

    public static void drawMarkers(DidiMap didiMap, List<RoutePointMarker> markers, List<Long> fees, Context context, int mode) {
        BitmapDescriptor defaultRouteIcon = null;
        if (didiMap == null || markers == null || markers.size() <= 0) {
            return;
        }
        int index = 0;
        // The icon variable carries over between iterations, so mode 0 builds the traffic-light
        // descriptor once and reuses it for every marker.
        if (mode == 0) {
            defaultRouteIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_green_light);
        }
        while (index < markers.size()) {
            LatLng position = new LatLng(markers.get(index).getPosition());
            if (mode == 1) {
                // When a context is given, fees is indexed in step with markers and must hold at
                // least as many entries.
                if (context != null) {
                    defaultRouteIcon = BitmapDescriptorFactory.fromBitmap(TollBitmapFactory.createTollBitmap(context, fees.get(index).longValue(), true));
                }
                // Reached when there is no context, or when the bitmap descriptor comes back null;
                // the asset icon then stands in.
                if (defaultRouteIcon == null) {
                    defaultRouteIcon = BitmapDescriptorFactory.fromAsset("navi/toll_icon.png");
                }
            } else if (mode == 2) {
                if (context != null) {
                    defaultRouteIcon = BitmapDescriptorFactory.fromBitmap(TollBitmapFactory.createTollBitmap(context, fees.get(index).longValue(), false));
                }
                if (defaultRouteIcon == null) {
                    defaultRouteIcon = BitmapDescriptorFactory.fromAsset("navi/toll_icon_tran.png");
                }
            }
            MarkerOptions positionOptions = new MarkerOptions().position(position);
            MarkerOptions markerOptions = (positionOptions.icon(defaultRouteIcon)).anchor(0.5f, 0.5f);
            if (mode == 1 || mode == 2) {
                // Toll bubbles move the anchor to the bottom-centre, while the traffic-light icon
                // keeps the centre anchor set just above.
                markerOptions.anchor(0.5f, 1.0f);
            }
            markerOptions.flat(true);
            markerOptions.keepScale(true);
            markerOptions.is3D(false);
            markerOptions.zIndex(0.0f);
            if (mode == 1) {
                // Only opaque toll markers are raised to z-index 5; mode 2 and traffic-light
                // markers stay at 0.
                markerOptions.zIndex(5.0f);
            }
            markerOptions.infoWindowEnable(false);
            Marker marker = didiMap.addMarker(markerOptions);
            if (marker != null) {
                marker.setClickable(false);
                if (mode == 2) {
                    // Mode 2 markers are still added to the map but start hidden.
                    marker.setVisible(false);
                } else {
                    marker.setVisible(true);
                }
            }
            // The map's result is stored even when addMarker returns null, so each entry's marker
            // field reflects this drawing.
            markers.get(index).setMarker(marker);
            index++;
        }
    }

    public static u2.PointMatchResult matchPointToSection(List<LatLng> routePoints, LatLng location) {
        // Null is returned only for a null or empty route or a null location; otherwise a result
        // object is always created.
        if (routePoints == null || routePoints.size() <= 0 || location == null) {
            return null;
        }
        ArrayList points = new ArrayList();
        Iterator<LatLng> it = routePoints.iterator();
        while (it.hasNext()) {
            points.add(h4.PointConverter.fromLatLng(it.next()));
        }
        u2.PointMatchResult matchResult = new u2.PointMatchResult();
        // The location goes through RouteFlags.toGeoPoint and then PointConverter.fromGeoPoint,
        // and the native call fills the result object passed in.
        PassengerCarEngineJNI.matchWithPointToSection(points, h4.PointConverter.fromGeoPoint(m3.RouteFlags.toGeoPoint(location)), matchResult);
        return matchResult;
    }

    public static List<RoutePointMarker> matchMarkers(List<LatLng> routePoints, List<LatLng> markerPoints) {
        ArrayList markers = new ArrayList();
        ArrayList points = new ArrayList();
        // The route list is iterated without a null check, so callers must pass a non-null route.
        Iterator<LatLng> it = routePoints.iterator();
        while (it.hasNext()) {
            points.add(h4.PointConverter.fromLatLng(it.next()));
        }
        if (markerPoints != null && markerPoints.size() > 0) {
            int markerCount = markerPoints.size();
            int limit = markerPoints.size();
            boolean limited = false;
            for (int index = 0; index < limit && index < markerCount; index++) {
                RoutePointMarker marker = new RoutePointMarker(new LatLng(markerPoints.get(index))).matchToRoute(points);
                // When enabled, the first marker's spacing caps how many markers fit into MAX_DISTANCE_METERS.
                if (LIMIT_ENABLED && marker.getSpacing() > 0 && !limited) {
                    limit = (int) (MAX_DISTANCE_METERS / marker.getSpacing());
                    limited = true;
                }
                markers.add(marker);
            }
        }
        return markers;
    }

    public static List<RoutePointMarker> matchCachedMarkers(String cacheKey, List<LatLng> routePoints, List<LatLng> markerPoints) {
        ArrayList markers = new ArrayList();
        // A cache hit ignores routePoints entirely, so a changed route under the same key is
        // matched against the old points until clearPointCache runs.
        List<Point> points = pointCache.get(cacheKey);
        if (points == null) {
            points = new ArrayList<>();
            Iterator<LatLng> it = routePoints.iterator();
            while (it.hasNext()) {
                points.add(h4.PointConverter.fromLatLng(it.next()));
            }
            pointCache.put(cacheKey, points);
        }
        // No count cap is applied here, unlike matchMarkers, so every marker point gets a matched
        // entry.
        if (markerPoints != null && markerPoints.size() > 0) {
            Iterator<LatLng> it2 = markerPoints.iterator();
            while (it2.hasNext()) {
                markers.add(new RoutePointMarker(new LatLng(it2.next())).matchToRoute(points));
            }
        }
        return markers;
    }

    public static void clearPointCache() {
        Map<String, List<Point>> map = pointCache;
        if (map != null) {
            map.clear();
        }
    }
}
