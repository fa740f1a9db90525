/*
 * Keeps the application context, not a passed Activity, in a volatile field that other threads can
 * see.
 */
package bootstrap;

import android.content.Context;

/** Keeps the application context for the report library. */
public class ContextInitializer {
    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
