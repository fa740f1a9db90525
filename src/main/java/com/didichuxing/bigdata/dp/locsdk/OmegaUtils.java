/*
 * Sends one tracking event, "tech_locsdk_network_status", with online as 1 or 0 and the two
 * business strings as given, nulls included.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/** The location SDK's tracked events. */
public class OmegaUtils {

    public static void reportNetworkStatus(boolean online, String bizDesc, String bizState, Context context) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("online", online ? 1 : 0);
        attrs.put("biz_desc", bizDesc);
        attrs.put("biz_state", bizState);
        Omega.trackEvent("tech_locsdk_network_status", attrs);
    }
}
