/*
 * Declares the one value the chat service reads from an order: its product id.
 */
package com.didi.sdk.business.api;

/** The chat service's view of an order. */
public interface IMServiceProvider {
    interface ImOrderInfo {
        int getProductId();
    }
}
