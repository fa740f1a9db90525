/*
 * isEnabled asks LoginInfoService for the token on each call: null or an empty string gives false,
 * and any other string gives true.
 */
package com.didi.sdk.business.api;

/** The app's state: whether the driver's work is on (a driver is signed in). */
public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        String token = LoginInfoService.getInstance().getToken();
        return token != null && !token.isEmpty();
    }
}
