/*
 * Posts each pay push to EventBus's default bus, where only the subscribers registered for
 * DriverMsgPayReq at that moment receive it.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

import org.greenrobot.eventbus.EventBus;

/** The pay module's entry: a pay push is posted to the screens that wait for it. */
public class PayApi {
    private static final PayApi INSTANCE = new PayApi();

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public void handlePayMessage(DriverMsgPayReq msg) {
        EventBus.getDefault().post(msg);
    }
}
