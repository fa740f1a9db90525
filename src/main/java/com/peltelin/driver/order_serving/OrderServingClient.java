/*
 * Passes the call through to the order cache's cached order, which is null after the session is
 * cleared.
 */
package com.peltelin.driver.order_serving;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/** What the rest of the app may ask of the order being served. */
public class OrderServingClient {

    public static NOrderInfo getCurrentOrderInfo() {
        return OrderCache.getInstance().getCachedOrder();
    }
}
