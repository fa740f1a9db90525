// Stand-in for the maker's location SDK: a position from Wi-Fi.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DidiWifiLocation {
    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
}
