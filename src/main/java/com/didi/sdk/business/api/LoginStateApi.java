/*
 * Keeps listeners in a copy-on-write set, so adding the same listener twice has no effect and a
 * listener can be added while a notification runs.
 */
package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Tells its listeners when the driver signs in or out. */
public class LoginStateApi {
    private static final Set<LoginStateListener> LISTENERS = new CopyOnWriteArraySet<>();

    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    public static void addLoginStateListener(LoginStateListener listener) {
        LISTENERS.add(listener);
    }

    /**
     * Package-private, so classes outside this package cannot trigger a notification.
     */
    static void notifyLoginStateChanged(boolean isLogin) {
        for (LoginStateListener listener : LISTENERS) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
