/*
 * Describes one request that a hybrid web view issues: where it goes, its headers and body, and
 * whether it comes from the main frame, a redirect or a user gesture.
 */
package wa;

import android.net.Uri;

import java.util.Map;

/** A request that a hybrid web view makes. */
public interface RequestInfo {
    boolean hasGesture();

    Object getTag();

    Map<String, String> getRequestHeaders();

    ua.RequestBody getBody();

    boolean isRedirect();

    Map<String, String> getResponseHeaders();

    String getReferrer();

    String getMethod();

    Uri getUrl();

    boolean isMainFrame();
}
