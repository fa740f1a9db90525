/*
 * Turns a page name into the class name of a declared Activity by reading the app's own package
 * info on every call, with nothing cached.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Finds a page of the app by its name among the Activities the manifest declares. */
public class RouteManager {
    private static final RouteManager INSTANCE = new RouteManager();

    public static RouteManager getInstance() {
        return INSTANCE;
    }

    /** The class name of the Activity whose full or simple name is {@code name}, else null. */
    public String getRoute(String name) {
        Context context = ContextProvider.getInstance().getAppContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // activities is null when the manifest declares no Activities.
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    // Matches a full name or a dotted suffix: "Main" matches "a.b.Main" but not
                    // "a.b.NotMain", because the dot is part of the test; the first match wins.
                    if (activity.name.equals(name) || activity.name.endsWith("." + name)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing package, no Activities or no match all give null.
        return null;
    }
}
