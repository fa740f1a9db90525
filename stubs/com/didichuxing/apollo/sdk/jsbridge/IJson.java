// Stand-in for the maker's remote-toggle SDK: an experiment as JSON, its params under "params".
package com.didichuxing.apollo.sdk.jsbridge;

import org.json.JSONObject;

public interface IJson {
    JSONObject getJsonObject();
}
