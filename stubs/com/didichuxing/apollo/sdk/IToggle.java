// Stand-in for the maker's remote-toggle SDK: one toggle, on or off, with its experiment params.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    boolean isAllow();

    IExperiment getExperiment();
}
