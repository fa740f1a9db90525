/*
 * Hands out one shared instance whose getImei asks SystemUtil for the device IMEI, passing the
 * application context from ContextProvider.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.util.SystemUtil;

/** Facts of this device. */
public class DeviceInfoService {
    private static final DeviceInfoService INSTANCE = new DeviceInfoService();

    public static DeviceInfoService getInstance() {
        return INSTANCE;
    }

    public String getImei() {
        return SystemUtil.getIMEI(ContextProvider.getInstance().getAppContext());
    }
}
