/*
 * Gives the order selector its own PageTypeProvider, made with the service and returned on every
 * call.
 */
package com.didi.sdk.business.core.orderselector.api;

import com.didi.sdk.business.api.PageTypeProvider;

/** The order-selector business service. One instance for the whole app. */
public class OrderSelectorBusinessService {
    private static final OrderSelectorBusinessService INSTANCE = new OrderSelectorBusinessService();

    /**
     * This is a separate object from the broadcast-order service's provider.
     */
    private final PageTypeProvider pageTypeProvider = new PageTypeProvider();

    public static OrderSelectorBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return pageTypeProvider;
    }
}
