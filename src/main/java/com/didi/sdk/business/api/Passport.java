/*
 * Has only a shared instance, built at class load and returned by getInstance.
 */
package com.didi.sdk.business.api;

/** The app's sign-in service. One instance for the whole app. */
public class Passport {
    private static final Passport INSTANCE = new Passport();

    public static Passport getInstance() {
        return INSTANCE;
    }
}
