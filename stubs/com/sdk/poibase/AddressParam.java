// Stand-in for the maker's POI SDK: what an address request is for: who asks, where from and where to.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AddressParam<A, C> {
    public IGetUserInfoCallback getUserInfoCallback;
    public int productid;
    public String accKey;
    public String callerId;
    public String mapType;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public int addressType;
    public String query;
}
