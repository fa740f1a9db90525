// Stand-in for the maker's POI SDK: what else is known of a place.
package com.sdk.poibase.model;

public class RpcPoiExtendInfo {
    public boolean enableEnterConfirmDropOffPage;
}
