package com.peltelin.driver.util;

import android.content.Context;

public class SystemServiceUtil {

    /** The system service of that name, or null when the lookup fails. */
    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
