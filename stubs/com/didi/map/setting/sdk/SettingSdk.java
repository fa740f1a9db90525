// Stand-in for the maker's map-settings SDK: no settings page is installed here.
package com.didi.map.setting.sdk;

public class SettingSdk {
    public static boolean isAvailable() {
        return false;
    }
}
