// Stand-in for the maker's speech log.
package kp;

import android.util.Log;

public class Logger2 {
    public static void log(String msg) {
        Log.d("Speech", msg);
    }
}
