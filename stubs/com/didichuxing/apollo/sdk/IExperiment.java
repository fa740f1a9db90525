// Stand-in for the maker's remote-toggle SDK: the params of a toggle's experiment.
package com.didichuxing.apollo.sdk;

public interface IExperiment {
    /** The param of that key as the type of the default, or the default when it is missing. */
    <T> T getParam(String key, T defaultValue);
}
