// Stand-in for the maker's POI SDK: what a place picker is for: who asks, which end of the trip, and how it looks.
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoiBaseInfo;

public class PoiSelectParam<A, C> {
    public IGetUserInfoCallback getUserInfoCallback;
    public int productid;
    public String accKey;
    public String callerId;
    public String mapType;
    public boolean isDisplayTrafficReport;
    public boolean isGlobalRequest;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo targetAddress;
    public IAddressManagerCallback managerCallback;
    public int addressType;
    public String searchHint;
    public String departure_time;
    public String order_type;
    public String coordinateType;
    public String accessKeyId;
    public String entrancePageId;
    public String requesterType;
    public RpcPoiBaseInfo searchTargetAddress;
    public int city_id;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public boolean showSelectCity;
    public boolean showAllCity;
    public boolean isShowWayPointNewGuidebubble;
    public boolean isDispalyDestinationMapEntranceV6;
    public int commonAddressControlType;
    public java.util.List<C> cityList;

    public void setCityList(java.util.List<C> cityList) {
        this.cityList = cityList;
    }
}
