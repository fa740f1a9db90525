package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/** The order being served, kept while it is served. */
public class OrderCache {
    private static final OrderCache INSTANCE = new OrderCache();

    private volatile NOrderInfo cachedOrder;

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public NOrderInfo getCachedOrder() {
        return cachedOrder;
    }

    public void setCachedOrder(NOrderInfo order) {
        cachedOrder = order;
    }
}
