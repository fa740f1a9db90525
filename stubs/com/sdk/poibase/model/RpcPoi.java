// Stand-in for the maker's POI SDK: one place that an address search returns.
package com.sdk.poibase.model;

public class RpcPoi {
}
