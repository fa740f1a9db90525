// Stand-in for the maker's hybrid WebView container: a page's console message.
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();

    String messageLevel();
}
