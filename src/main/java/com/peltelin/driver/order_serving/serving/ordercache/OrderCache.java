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

    /** The order in service when its id is {@code oid}, else null. */
    public NOrderInfo getOrder(String oid) {
        NOrderInfo order = cachedOrder;
        return order != null && oid != null && oid.equals(order.mOrderId) ? order : null;
    }

    public void setCachedOrder(NOrderInfo order) {
        cachedOrder = order;
    }
}
