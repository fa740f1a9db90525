/*
 * Ignores null or empty links and opens the rest through PageTypeResolver with the application
 * context rather than an Activity.
 */
package com.didi.sdk.business.api;

/** Opens the app's mini programs, which are reached by their links. */
public class AppletManager {
    private static final AppletManager INSTANCE = new AppletManager();

    public static AppletManager getInstance() {
        return INSTANCE;
    }

    public void openApplet(String url) {
        if (url != null && !url.isEmpty()) {
            PageTypeResolver.getInstance().openPage(ContextProvider.getInstance().getAppContext(), url);
        }
    }
}
