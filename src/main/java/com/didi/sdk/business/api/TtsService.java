/*
 * Keeps one TtsService for the process, built at class load and returned by getInstance.
 */
package com.didi.sdk.business.api;

/** The app's speech service. One instance for the whole app. */
public class TtsService {
    private static final TtsService INSTANCE = new TtsService();

    public static TtsService getInstance() {
        return INSTANCE;
    }
}
