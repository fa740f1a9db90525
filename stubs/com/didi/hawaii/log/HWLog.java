// Stand-in for the maker's map and navigation SDK (a renderer and native engine, not rebuilt): its log.
package com.didi.hawaii.log;

public class HWLog {
    public static void log(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
