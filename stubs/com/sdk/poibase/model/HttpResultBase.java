// Stand-in for the maker's POI SDK: the answer envelope of its services.
package com.sdk.poibase.model;

public class HttpResultBase {
    public int errno;
    public String errmsg;
}
