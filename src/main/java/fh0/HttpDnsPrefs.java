/*
 * Gives one shared handle to the private "http_dns" SharedPreferences file, along with a single
 * Editor created up front. It also names the update_time and ttl keys stored there.
 */
package fh0;

import android.content.Context;
import android.content.SharedPreferences;

public final class HttpDnsPrefs {
    public static final String httpDnsPrefsName = "http_dns";

    public static final String updateTimeKey = "update_time";

    public static final String ttlKey = "ttl";

    public static HttpDnsPrefs instance;

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public static HttpDnsPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpDnsPrefs.class) {
                // The null check is repeated inside the lock, so two threads that both pass the
                // first check still create only one instance.
                if (instance == null) {
                    instance = new HttpDnsPrefs(context);
                }
            }
        }
        return instance;
    }

    public HttpDnsPrefs(Context context) {
        // The application context is used so that a passed-in Activity is not kept alive by the
        // static instance.
        Context appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences(httpDnsPrefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
