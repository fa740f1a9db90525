// Stand-in for the maker's map SDK: the map vendors it draws with.
package com.didi.common.map;

public enum MapVendor {
    DIDI, GOOGLE, AMAP, TENCENT, DMAP_ONLY
}
