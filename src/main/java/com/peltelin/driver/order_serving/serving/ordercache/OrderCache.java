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

    /** The orders in service: the cached one, or none. */
    public java.util.List<NOrderInfo> getServingOrders() {
        NOrderInfo order = cachedOrder;
        return order == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(order);
    }

    public NOrderInfo getCurrentOrder() {
        return cachedOrder;
    }

    public void setCachedOrder(NOrderInfo order) {
        cachedOrder = order;
    }
}
