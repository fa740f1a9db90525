// Stand-in for the maker's remote-toggle SDK: one toggle, on or off, with its experiment params.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    boolean isAllow();

    IExperiment getExperiment();

    /** The same as {@link #allow()}, under the name some callers write. */
    default boolean fiftysevenihcayk() {
        return allow();
    }

    /** The same as {@link #getExperiment()}, under the name some callers write. */
    default IExperiment fiftysevenrssxyjw() {
        return getExperiment();
    }
}
