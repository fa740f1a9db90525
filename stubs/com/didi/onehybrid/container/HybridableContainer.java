// Stand-in for the maker's hybrid WebView container: what a bridge module is given.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();

    FusionWebView getWebView();
}
