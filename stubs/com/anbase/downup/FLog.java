// Stand-in for the maker's transfer library: its debug log.
package com.anbase.downup;

import android.util.Log;

public class FLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
