// Stand-in for the maker's POI SDK: one place that an address search returns.
package com.sdk.poibase.model;

public class RpcPoi {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** A place is usable when it has a name and a position. */
    public boolean isBaseInfoValid() {
        return base_info != null && base_info.displayname != null && !base_info.displayname.isEmpty()
                && (base_info.lat != 0 || base_info.lng != 0);
    }
}
