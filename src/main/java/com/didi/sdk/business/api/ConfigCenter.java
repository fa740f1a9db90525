/*
 * Hands out Config views by key. Each isAllowed or getExperiment call asks the toggle SDK again,
 * so two calls can see different states if the toggle updates between them.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

/** The app's remote config, read from the toggle SDK. */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Builds a new Config on each call; nothing is cached or shared.
     */
    public Config get(String key) {
        return new Config(key);
    }

    /** One config key, read afresh from the toggle SDK on each call. */
    public static class Config {
        private final String key;

        Config(String key) {
            this.key = key;
        }

        public boolean isAllowed() {
            return Apollo.getToggle(key).allow();
        }

        public IExperiment getExperiment() {
            return Apollo.getToggle(key).getExperiment();
        }
    }
}
