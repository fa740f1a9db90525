/*
 * Supplies route POIs: the current one, the destination and a nearby list, plus a source page
 * string.
 */
package t5;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface RoutePoiSource {

    RpcPoiBaseInfo getCurrentPoi();

    String getSourcePage();

    List<RpcPoiBaseInfo> getNearbyPois();

    RpcPoiBaseInfo getDestPoi();

}
