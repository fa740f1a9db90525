// Stand-in for the maker's hybrid WebView container: one bridge call from a page.
package com.didi.onehybrid.jsbridge;

import org.json.JSONObject;

public class InvokeMessage {
    public final String moduleName;
    public final String methodName;
    public final JSONObject args;

    public InvokeMessage(String moduleName, String methodName, JSONObject args) {
        this.moduleName = moduleName;
        this.methodName = methodName;
        this.args = args;
    }
}
