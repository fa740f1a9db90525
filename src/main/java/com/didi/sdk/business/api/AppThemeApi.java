/*
 * Parses the fixed hex colour on each call; parseColor turns a six-digit value into a fully opaque
 * ARGB int.
 */
package com.didi.sdk.business.api;

import android.graphics.Color;

/** The app's theme colours. */
public class AppThemeApi {
    private static final AppThemeApi INSTANCE = new AppThemeApi();

    public static AppThemeApi getInstance() {
        return INSTANCE;
    }

    /** The brand colour that tags and highlights use when none is given. */
    public int getDefaultColor() {
        return Color.parseColor("#FA8002");
    }
}
