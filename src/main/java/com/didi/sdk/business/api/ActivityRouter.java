package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** The app's launcher pages and its stack of live Activities, the top one last. */
public class ActivityRouter {
    private static final ActivityRouter INSTANCE = new ActivityRouter();

    private final List<Activity> stack = new ArrayList<>();
    private Class<? extends Activity> launcherPageClz;
    private Class<? extends Activity> innerLauncherPageClz;

    public static ActivityRouter getInstance() {
        return INSTANCE;
    }

    public void init(Application app, Class<? extends Activity> launcherPage, Class<? extends Activity> innerLauncherPage) {
        launcherPageClz = launcherPage;
        innerLauncherPageClz = innerLauncherPage;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                stack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                stack.remove(activity);
            }
        });
    }

    public FragmentActivity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i) instanceof FragmentActivity) {
                return (FragmentActivity) stack.get(i);
            }
        }
        return null;
    }

    public Class<? extends Activity> getLauncherPageClz() {
        return launcherPageClz;
    }

    public Class<? extends Activity> getInnerLauncherPageClz() {
        return innerLauncherPageClz;
    }
}
