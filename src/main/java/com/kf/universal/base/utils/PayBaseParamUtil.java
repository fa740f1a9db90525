/*
 * Supplies pay request parameters: getParam answers single keys, and getBaseParams builds a new
 * map of city id, latitude and longitude on each call.
 */
package com.kf.universal.base.utils;

import android.content.Context;
import android.provider.Settings;

import com.didi.sdk.business.api.LocationInfoService;
import com.didi.sdk.business.api.LoginInfoService;

import java.util.HashMap;
import java.util.Map;

/** The driver and device facts that every pay request carries. */
public class PayBaseParamUtil {

    /** "token" the driver's token, "uuid" this device's id for the app; anything else is "". */
    public static String getParam(Context context, String key) {
        // Keys match exactly and case-sensitively, so "Token" falls through to "".
        if ("token".equals(key)) {
            String token = LoginInfoService.getInstance().getToken();
            // A missing token becomes "", so this key never yields null.
            return token == null ? "" : token;
        }
        if ("uuid".equals(key)) {
            // The same settings device id that SystemUtil.getIMEI returns.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return "";
    }

    public static Map<String, Object> getBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        LocationInfoService location = LocationInfoService.getInstance();
        // Values go in unconverted, as LocationInfoService returns them.
        params.put("city_id", location.getCityId());
        params.put("lat", location.getLat());
        params.put("lng", location.getLng());
        return params;
    }
}
