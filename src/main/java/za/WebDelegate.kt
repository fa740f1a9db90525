/*
 * Receives a page's loading progress and its completion, the latter with a view that may be null.
 */
package za

import ra.WebView

/** Hears a web page's loading. */
interface WebDelegate {
    fun onLoadingProgress()
    fun onLoadComplete(view: WebView?)
}
