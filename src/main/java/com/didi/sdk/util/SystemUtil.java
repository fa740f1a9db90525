package com.didi.sdk.util;

import android.content.Context;
import android.provider.Settings;

public class SystemUtil {

    /** The device id that the app may read (the hardware IMEI is closed to apps). */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
