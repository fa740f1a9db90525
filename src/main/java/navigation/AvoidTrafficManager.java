/*
 * Publishes the traffic events lying ahead on the current navigation route to the navigation
 * wrapper. Both public paths first pass canAvoidTraffic, then ask the map for traffic-event route
 * points and filter them by route id and position. They finish by calling
 * onTrafficEventListChanged with the filtered list, or with null when there is nothing to filter.
 * appendTrafficIcons looks up the route and position itself and drops the nearest event if the map
 * already shows a hint icon for it. notifyTrafficEvents takes the position from its caller and
 * passes on the filtered list unchanged.
 */
package navigation;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;

import java.util.List;

import navi.RoutePosition;
import route.NavigationRoute;
import traffic.TrafficEvent;

public class AvoidTrafficManager {

    public static final String TAG = "AvoidTrafficManager";

    @NonNull
    public final NavigationWrapper_V2 navigationWrapper;

    public AvoidTrafficManager(@NonNull NavigationWrapper_V2 wrapper) {
        this.navigationWrapper = wrapper;
    }

    /**
     * Returns true only when the ApolloHawaii switch is on and the wrapper has a map. Callers rely
     * on this to cast getDidiMap() without a null check.
     */
    public final boolean canAvoidTraffic() {
        if (!ApolloHawaii.isAvoidLightOpen) {
            return false;
        }
        if (navigationWrapper.getDidiMap() == null) {
            HWLog.log(TAG, "check: didiMap == null");
            return false;
        }

        return true;
    }

    public void appendTrafficIcons() {
        if (!canAvoidTraffic()) {
            return;
        }

        NavigationRoute currentRoute = navigationWrapper.getCurrentRoute();
        if (currentRoute == null) {
            return;
        }

        // Long.parseLong throws NumberFormatException if the route id is not a decimal number, and
        // nothing here catches it.
        final long currentRouteId = Long.parseLong(currentRoute.getRouteId());
        DidiMap didiMap = navigationWrapper.getDidiMap();
        final RoutePosition routePosition = navigationWrapper.getNaviManager().getRoutePosition(currentRouteId);

        // The cast assumes the map is a DidiMapExt; any other implementation throws
        // ClassCastException.
        List<TrafficEventRoutePoint> routePoints = ((DidiMapExt) didiMap).getTrafficEventRoutePointInfo();
        List filteredEvents = null;

        TrafficEvent nearestEvent = null;

        // A missing position or a negative index sends null instead of a list, which clears the
        // events even when route points exist.
        if (routePoints != null && routePoints.size() > 0 && routePosition != null
                && routePosition.index >= 0) {
            HWLog.log("appendTrafficIconList", "index = "
                    + routePosition.index
                    + ", shapeOffset = " + routePosition.shapeOffset);
            filteredEvents = TrafficEventRoutePoint.filterTrafficEventPoints(routePoints, currentRouteId,
                    routePosition.index, routePosition.shapeOffset);
            // As an example, events at (index 5, offset 10), (3, 40) and (3, 12) leave (3, 12) as
            // nearest.
            if (filteredEvents.size() > 0) {
                // keep the event with the smallest index, ties broken by the smallest offset
                for (TrafficEvent point : (List<TrafficEvent>) filteredEvents) {
                    if (nearestEvent == null
                            || point.getIndex() < nearestEvent.getIndex()) {
                        nearestEvent = point;
                    } else if (point.getIndex() == nearestEvent.getIndex()) {
                        if (point.getOffset() < nearestEvent.getOffset()) {
                            nearestEvent = point;
                        }
                    }
                }
            }

            // Only the single nearest event is removed when its icon is already shown, and the
            // rest of the list is still published.
            if (nearestEvent != null && ((DidiMapExt) didiMap).hasHintIcon(nearestEvent.getEventId())) {
                HWLog.log("appendTrafficIconList", "remove event by hint icon");
                filteredEvents.remove(nearestEvent);
            }
            HWLog.log("appendTrafficIconList", "size = " + filteredEvents.size());
            navigationWrapper.onTrafficEventListChanged(filteredEvents);
        } else {
            HWLog.log("appendTrafficIconList", "null");
            navigationWrapper.onTrafficEventListChanged(null);
        }
    }

    /**
     * Uses the caller's route id, index and offset directly, with no check that the index is
     * non-negative and no removal of a hinted nearest event.
     */
    public void notifyTrafficEvents(long currentRouteId, int currentIndex, double currentGpsShapeOffset) {
        if (!canAvoidTraffic()) {
            return;
        }

        HWLog.log("notifyTrafficEventListChanged", "currentRouteId = " + currentRouteId
                + ", index = " + currentIndex + ", offset = " + currentGpsShapeOffset);
        List<TrafficEventRoutePoint> routePoints = ((DidiMapExt) this.navigationWrapper.getDidiMap()).getTrafficEventRoutePointInfo();
        List filteredEvents = null;
        if (routePoints != null && routePoints.size() > 0) {
            filteredEvents = TrafficEventRoutePoint.filterTrafficEventPoints(routePoints, currentRouteId,
                    currentIndex, currentGpsShapeOffset);
            HWLog.log("notifyTrafficEventListChanged", "size = " + filteredEvents.size());
            this.navigationWrapper.onTrafficEventListChanged(filteredEvents);
        } else {
            HWLog.log("notifyTrafficEventListChanged", "null");
            this.navigationWrapper.onTrafficEventListChanged(null);
        }
    }

}
