// Stand-in for the maker's remote-toggle SDK: hears that its toggle cache has loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheLoaded();
}
