// Stand-in for the maker's POI SDK: one common address (type 3 home, 4 company).
package com.sdk.poibase.model.common;

public class RpcCommonPoi {
    public String name;
    public int type;
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public int cityId;
    public String cityName;
    public String poi_id;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;
}
