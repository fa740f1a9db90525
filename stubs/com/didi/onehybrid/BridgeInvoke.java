// Stand-in for the maker's hybrid WebView container: hears the bridge calls of the pages.
package com.didi.onehybrid;

import com.didi.onehybrid.jsbridge.InvokeMessage;

public interface BridgeInvoke {
    void onInvokeMessage(InvokeMessage invokeMessage);

    void dispatchInvokeMessage(InvokeMessage invokeMessage);
}
