/*
 * Builds analytics payloads for the park-line feature and sends them through Omega.trackEvent via
 * track. trackVioLink and trackSixFiveVioLink each fill a new HashMap, adding POI id, location and
 * order details from an optional ParkLineOrderInfo. pageSence turns a page id string into the
 * numeric scene code stored under "sence". Nested null checks mean a missing piece only leaves its
 * keys out of the payload; it never stops the event from being sent.
 */
package t4;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.parkline.ParkLineParam;

import java.util.HashMap;
import java.util.Map;

import s4.ParkLineOrderInfo;
import u4.LocationHelper;

public class VioLinkTracker {

    public static void track(String eventId, Map<String, Object> paramMap) {
        Omega.trackEvent(eventId, paramMap);
    }

    /**
     * Returns 1 to 4 for the four listed page ids and -1 for any other. For example,
     * "wait_rsp_page" gives 2. A null pageId throws NullPointerException, because a String switch
     * calls hashCode.
     */
    public static int pageSence(String pageId) {
        int i;
        switch (pageId) {
            case "main_page":
                i = 1;
                break;
            case "wait_rsp_page":
                i = 2;
                break;
            case "passenger_share_track_page":
                i = 3;
                break;
            case "departure_confirm_page":
                i = 4;
                break;
            default:
                i = -1;
                break;
        }
        return i;
    }

    /**
     * The keys search_id, line_type and sence are always put, even when their values are null. The
     * order, POI and location keys are added only when parkLineOrderInfo is non-null.
     */
    public static void trackVioLink(String pageId, String searchId, ParkLineOrderInfo parkLineOrderInfo, String result) {
        Map<String, Object> map = new HashMap<>();
        map.put("search_id", searchId);
        map.put("line_type", result);
        map.put("sence", pageSence(pageId));
        if (parkLineOrderInfo != null) {
            map.put("order_id", parkLineOrderInfo.orderId);
            ParkLineParam parkLineParam = parkLineOrderInfo.parkLineParam;
            if (parkLineParam != null) {
                RpcPoiBaseInfo address = parkLineParam.address;
                if (address != null) {
                    map.put("poi_id", address.poi_id);
                }
            }

            Context context = parkLineOrderInfo.context;
            if (context != null) {
                // The location comes from LocationHelper using the order info's context. Both
                // user_lat and user_lng are added only when it returns a non-null LatLng.
                LatLng latLngFromSp = LocationHelper.getLatLng(context);
                if (latLngFromSp != null) {
                    map.put("user_lat", latLngFromSp.latitude);
                    map.put("user_lng", latLngFromSp.longitude);
                }
            }
            map.put("order_id", parkLineOrderInfo.orderId);
        }
        track("map_vio_link_sw", map);
    }

    /**
     * When parkLineOrderInfo is null, the event is still tracked, but with an empty map.
     */
    public static void trackSixFiveVioLink(String pageId, String searchId, ParkLineOrderInfo parkLineOrderInfo) {
        Map<String, Object> map = new HashMap<>();
        if (parkLineOrderInfo != null) {
            ParkLineParam parkLineParam = parkLineOrderInfo.parkLineParam;
            if (parkLineParam != null) {
                RpcPoiBaseInfo address = parkLineParam.address;
                if (address != null) {
                    map.put("poi_id", address.poi_id);
                }
            }

            Context context = parkLineOrderInfo.context;
            if (context != null) {
                LatLng latLngFromSp = LocationHelper.getLatLng(context);
                if (latLngFromSp != null) {
                    map.put("user_lat", latLngFromSp.latitude);
                    map.put("user_lng", latLngFromSp.longitude);
                }
            }
            // A true mapKindFlag is reported as "1" and a false one as "2", as strings rather than
            // numbers.
            map.put("map_kind", parkLineOrderInfo.mapKindFlag ? "1" : "2");
        }
        track("map_six_five_vio_link_sw", map);
    }
}
