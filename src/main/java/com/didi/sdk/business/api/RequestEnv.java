/*
 * Keeps one RequestEnv for the process, built when the class loads and handed out by getInstance.
 */
package com.didi.sdk.business.api;

/** The app's request environment. One instance for the whole app. */
public class RequestEnv {
    private static final RequestEnv INSTANCE = new RequestEnv();

    public static RequestEnv getInstance() {
        return INSTANCE;
    }
}
