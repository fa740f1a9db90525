// Stand-in for the maker's POI SDK: what the SDK tells the app when the addresses of the driver change.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

public interface IAddressManagerCallback {
    void onAddressChanged(int addressType, RpcPoi poi);
}
