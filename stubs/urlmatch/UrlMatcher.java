// Stand-in for the maker's URL matcher: does a pattern ("host/path", "/path" or "host", with "*"
// matching any run of characters) match a URI's host and path, its path, or its host.
package urlmatch;

import android.net.Uri;

import java.util.regex.Pattern;

public class UrlMatcher {

    public static boolean matches(String pattern, Uri uri) {
        if (pattern == null || uri == null) {
            return false;
        }
        String[] parts = pattern.split("\\*", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = Pattern.quote(parts[i]);
        }
        Pattern compiled = Pattern.compile(String.join(".*", parts));
        String host = uri.getAuthority() == null ? "" : uri.getAuthority();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return compiled.matcher(host + path).matches() || compiled.matcher(path).matches()
                || compiled.matcher(host).matches();
    }
}
