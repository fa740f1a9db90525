/*
 * Has only a shared instance, built at class load and returned by getInstance.
 */
package com.didi.sdk.business.api;

/** The app's permission service. One instance for the whole app. */
public class Permission {
    private static final Permission INSTANCE = new Permission();

    public static Permission getInstance() {
        return INSTANCE;
    }
}
