package com.didi.sdk.business.api;

/** The app's toast service. One instance for the whole app. */
public class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }
}
