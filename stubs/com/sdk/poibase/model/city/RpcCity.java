// Stand-in for the maker's POI SDK: a city.
package com.sdk.poibase.model.city;

public class RpcCity {
    public int cityId;
    public String name;
}
