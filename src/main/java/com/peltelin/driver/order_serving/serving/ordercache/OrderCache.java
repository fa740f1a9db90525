/*
 * Keeps one order process-wide in a volatile field. Readers copy that field into a local before
 * testing it, and setCachedOrder stores the new value before it notifies the recorder's listeners.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher;
import com.peltelin.driver.app.third.audiorecorder.AudioRecordBizManagersImpl;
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
        // Read once, so the null check and the return see the same order even if another thread
        // swaps it meanwhile.
        NOrderInfo order = cachedOrder;
        // With order A cached, getOrder of A returns it, while any other id, a null id or an empty
        // cache gives null.
        return order != null && oid != null && oid.equals(order.mOrderId) ? order : null;
    }

    /** The orders in service: the cached one, or none. */
    public java.util.List<NOrderInfo> getServingOrders() {
        NOrderInfo order = cachedOrder;
        // Always a list of zero or one order, and never null.
        return order == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(order);
    }

    public NOrderInfo getCurrentOrder() {
        return cachedOrder;
    }

    /** A new order, or none, reaches the recorder's order and serving listeners. */
    public void setCachedOrder(NOrderInfo order) {
        // Stored before notifying, so a listener that reads the cache already sees the new order.
        // Only a non-null order is announced as changed, but the serving state goes out on every
        // call, false when cleared.
        cachedOrder = order;
        AudioRecordListenerDispatcher listeners = AudioRecordBizHolder.bizManagers();
        if (order != null) {
            listeners.notifyOrderOrStateChanged(new AudioRecordBizManagersImpl.ServingOrder(order));
        }
        listeners.notifyServingStateChanged(order != null);
    }
}
