/*
 * The static field is volatile, so a set on one thread is seen by later reads on other threads; it
 * reads null until set.
 */
package holder;

import android.app.Application;

/** Keeps the Application for the router. */
public class ApplicationHolder {
    private static volatile Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
