// Stand-in for the maker's POI SDK: one end of a trip to pick.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public class PoiSelectPointPair {
    public final RpcPoi rpcPoi;

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
