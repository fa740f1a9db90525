// Stand-in for the maker's POI SDK: whether the common-address view shows.
package com.sdk.poibase.model;

public class CommonAddressControlType {
    public static final int SHOW_COMMON_ADDRESS_VIEW = 1;
    public static final int HIDE_COMMON_ADDRESS_VIEW = 0;
}
