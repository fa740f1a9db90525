/*
 * Stores the two launcher page classes given to init, which stay null until it runs, and forwards
 * top-activity lookups to ContextProvider.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/** The app's launcher pages, and the top of the live Activities that {@link ContextProvider} tracks. */
public class ActivityRouter {
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    private Class<? extends Activity> launcherPageClz;
    private Class<? extends Activity> innerLauncherPageClz;

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    public void init(Class<? extends Activity> launcherPage, Class<? extends Activity> innerLauncherPage) {
        launcherPageClz = launcherPage;
        innerLauncherPageClz = innerLauncherPage;
    }

    /**
     * Returns the most recently created live FragmentActivity, which need not be the resumed one.
     * Gives null before ContextProvider.init or when no such Activity is alive.
     */
    public FragmentActivity getTopActivity() {
        return ContextProvider.getInstance().getTopActivity();
    }

    public Class<? extends Activity> getLauncherPageClz() {
        return launcherPageClz;
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        return innerLauncherPageClz;
    }
}
