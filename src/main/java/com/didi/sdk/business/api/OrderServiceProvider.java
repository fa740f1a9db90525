/*
 * Declares what the order service reads from an order: its business id.
 */
package com.didi.sdk.business.api;

/** The order service's view of an order. */
public interface OrderServiceProvider {
    interface OrderInfo {
        int getBusinessId();
    }
}
