// Stand-in for the maker's POI SDK: the common addresses of the driver, in the common answer envelope.
package com.sdk.poibase.model.common;

public class RpcCommon {
    public int errno;
    public String errmsg;
    public java.util.List<RpcCommonPoi> commonAddresses;
    public boolean homeCompanySwitch;
}
