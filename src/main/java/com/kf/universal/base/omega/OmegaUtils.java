/*
 * Sends analytics events through Omega, adding order context from the shared OrderStore pay params
 * to each event's parameters whenever those params are present.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.base.omega.OmegaConstant.EventKey;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {

    public static void track(String key) {
        track(key, null);
    }

    public static void track(String key, @Nullable Map<String, Object> param) {
        UniversalPayParams payParams = OrderStore.instance.getPayParams();
        if (payParams != null) {
            // A map is created only when context will be added; otherwise the caller's own map is
            // changed in place, so reusing it carries these keys into later events.
            if (param == null) {
                param = new HashMap<>();
            }
            param.put(EventKey.BUSINESS_ID, payParams.bid);
            param.put(EventKey.ORDER_ID, payParams.oid);
            param.put(EventKey.ORDER_STATUS, payParams.orderStatus);
            param.put(EventKey.CAR_LEVEL, payParams.carLevel);
            //预付费时 source 为 1
            param.put(EventKey.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        // With no pay params and no caller map, the event goes out with a null parameter map.
        Omega.trackEvent(key, param);
    }
}
