/*
 * Gives the broadcast-order business its own PageTypeProvider, made with the service and returned
 * on every call.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.api.PageTypeProvider;

/** The broadcast-order business service. One instance for the whole app. */
public class BroadOrderBusinessService {
    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    /**
     * This is a separate object from the order selector's provider, so the two never share one.
     */
    private final PageTypeProvider pageTypeProvider = new PageTypeProvider();

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }

    public PageTypeProvider getPageTypeProvider() {
        return pageTypeProvider;
    }
}
