// Stand-in for the maker's hybrid WebView container: what a web client sees of its view.
package webview;

import android.app.Activity;

public interface IWebView {
    String getUrl();

    Activity getActivity();
}
