/*
 * Base URLs for the POI and common services; only the common host has a getter.
 */
package com.sdk.address.util;

public class ServerUrls {
    public static final String poiHost = "https://poi.map.example";
    public static final String commonHost = "https://common.example";

    public ServerUrls() {
    }

    public static String getCommonHost() {
        return commonHost;
    }
}
