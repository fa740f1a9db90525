// Stand-in for the maker's POI SDK: what a reverse-geocode request asks for.
package com.sdk.poibase.model.reversegeo;

import com.sdk.poibase.IGetUserInfoCallback;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class ReverseGeoParam {
    public int productid;
    public String accKey;
    public String callerId;
    public IGetUserInfoCallback getUserInfoCallback;
    public String requester_type;
    public String mapType;
    public String lang;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public String userLocAccuracy;
    public String userLocProvider;
    public String coordinate_type;
}
