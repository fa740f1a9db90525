package com.didi.sdk.business.core.broadorder.api;

/** The broadcast-order business service. One instance for the whole app. */
public class BroadOrderBusinessService {
    private static final BroadOrderBusinessService INSTANCE = new BroadOrderBusinessService();

    public static BroadOrderBusinessService getInstance() {
        return INSTANCE;
    }
}
