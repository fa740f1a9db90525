// Stand-in for the maker's POI SDK: the parking line asked about.
package com.sdk.poibase.model.parkline;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class ParkLineParam {
    public RpcPoiBaseInfo address;
}
