/*
 * Passes Apollo toggles to callers through a callback.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** Hands the toggle SDK's toggles to the app's parts. */
public class ToggleService {
    private static final ToggleService INSTANCE = new ToggleService();

    public interface ToggleCallback {
        void onToggle(IToggle toggle);
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public void requestToggle(String key, ToggleCallback callback) {
        // The callback runs at once on the calling thread, before requestToggle returns; a null
        // callback throws.
        callback.onToggle(Apollo.getToggle(key));
    }
}
