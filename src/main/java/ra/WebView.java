/*
 * Declares what clients of the hybrid web view can reach: its activity, values the host attached
 * to it, its original URL, and a bridge that runs script in the page.
 */
package ra;

import android.app.Activity;

/** The app's hybrid web view, as its clients see it. */
public interface WebView {

    Activity getActivity();

    /** A value the host attached to the view ("webDelegate", "whiteChecker"). */
    Object getExtraData(String key);

    String getOriginalUrl();

    BridgeInvoker getBridgeInvoker();

    /** Runs script in the page. */
    interface BridgeInvoker {
        void evaluateJavascript(String script);
    }
}
