// Stand-in for the maker's map SDK display helper: dp to pixels.
package com.didi.hawaii.utils;

import android.content.Context;

public class DisplayUtils {
    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
