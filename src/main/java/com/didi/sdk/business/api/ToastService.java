/*
 * Shows short toasts on the application context through one shared instance.
 */
package com.didi.sdk.business.api;

/** The app's toast service. One instance for the whole app. */
public class ToastService {
    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    /** Shows {@code msg} briefly; no message, no toast. */
    public void showToast(String msg) {
        // Null and empty messages are dropped, so callers can pass a missing text without checking
        // it first.
        if (msg != null && !msg.isEmpty()) {
            android.widget.Toast.makeText(ContextProvider.getInstance().getAppContext(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
