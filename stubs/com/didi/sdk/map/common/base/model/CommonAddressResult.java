// Stand-in for the maker's map SDK: the place the map's pin stands on.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

public class CommonAddressResult {
    private final RpcPoi address;

    public CommonAddressResult(RpcPoi address) {
        this.address = address;
    }

    public RpcPoi getAddress() {
        return address;
    }
}
