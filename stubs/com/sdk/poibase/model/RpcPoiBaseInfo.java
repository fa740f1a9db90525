// Stand-in for the maker's POI SDK: where a place is.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public double lat;
    public double lng;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
    public java.util.List<RpcPoiTag> poi_tag;

    /** A tag shown on a place. */
    public static class RpcPoiTag {
        public String name;
    }
}
