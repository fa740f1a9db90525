// Stand-in for the maker's hybrid WebView container: answers a bridge call to the page.
package com.didi.onehybrid.jsbridge;

import org.json.JSONObject;

public interface JsCallback {
    void onCallBack(JSONObject result);
}
