/*
 * Reads a boolean switch from the Apollo toggle SDK and wraps the answer in an unchangeable
 * Toggle.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;

/** Answers the app's on/off switches from the toggle SDK. */
public class ToggleManager {
    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    /** The switch of that key; {@code defaultValue} when the SDK has no such toggle. */
    public Toggle getToggle(String key, boolean defaultValue) {
        // allow() is read once here, so the Toggle keeps the value of this moment; call getToggle
        // again to see a later change.
        return new Toggle(Apollo.getToggle(key, defaultValue).allow());
    }

    public static class Toggle {
        private final boolean enabled;

        /**
         * Package-private, so code outside this package gets Toggles only from getToggle.
         */
        Toggle(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
