// Stand-in for the maker's hybrid WebView container: a web client of a FusionWebView.
package webclient

import webview.IWebView

open class FusionWebClient {
    /** True keeps [url] from loading in the view. */
    open fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean = false
}
