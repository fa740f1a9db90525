/*
 * Holds one instance, built when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/** The app's dialog service. One instance for the whole app. */
public class DialogService {
    private static final DialogService INSTANCE = new DialogService();

    public static DialogService getInstance() {
        return INSTANCE;
    }
}
