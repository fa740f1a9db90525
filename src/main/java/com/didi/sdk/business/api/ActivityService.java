/*
 * A single eagerly built instance, reached through getInstance, that holds no state.
 */
package com.didi.sdk.business.api;

/** The app's activity service. One instance for the whole app. */
public class ActivityService {
    private static final ActivityService INSTANCE = new ActivityService();

    public static ActivityService getInstance() {
        return INSTANCE;
    }
}
