// Stand-in for the maker's POI SDK: the common answer envelope of its services.
package com.sdk.poibase.model.common;

public class RpcCommon {
    public int errno;
    public String errmsg;
}
