// Stand-in for the maker's remote-toggle SDK: the params of a toggle's experiment.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.jsbridge.IJson;

public interface IExperiment extends IJson {
    /** The param of that key as the type of the default, or the default when it is missing. */
    <T> T getParam(String key, T defaultValue);

    /** The param of that key as text, or the default when it is missing. */
    default String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }
}
