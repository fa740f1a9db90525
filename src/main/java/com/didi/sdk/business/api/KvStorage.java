/*
 * Builds its single instance when the class loads and returns it from getInstance.
 */
package com.didi.sdk.business.api;

/** The app's key-value storage service. One instance for the whole app. */
public class KvStorage {
    private static final KvStorage INSTANCE = new KvStorage();

    public static KvStorage getInstance() {
        return INSTANCE;
    }
}
