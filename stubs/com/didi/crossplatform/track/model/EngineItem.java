// Stand-in for the maker's cross-platform engine tracking: the kinds of engine metrics.
package com.didi.crossplatform.track.model;

public class EngineItem {

    /** One metric of the offline-package engine, reported under its name. */
    public static class CommonIndicator {
        public final String name;

        public CommonIndicator(String name) {
            this.name = name;
        }
    }
}
