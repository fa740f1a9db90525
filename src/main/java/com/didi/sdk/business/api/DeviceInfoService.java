package com.didi.sdk.business.api;

import android.provider.Settings;

/** Facts of this device. */
public class DeviceInfoService {
    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    /** The device id that the app may read (the hardware IMEI is closed to apps). */
    public String getImei() {
        return Settings.Secure.getString(ContextProvider.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
