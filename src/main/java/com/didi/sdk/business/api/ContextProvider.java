/*
 * Once init runs, keeps the Application and follows Activities through lifecycle callbacks. Each
 * created Activity joins the stack and leaves it when destroyed, and the last resumed one is held
 * weakly. getTopActivity walks the stack and getCurrentActivity reads the resumed one; both return
 * null before init.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's Application, the Activity in front and the stack of live Activities (the top one
 * last), set up by the Application at start.
 */
public class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();

    private Application app;
    /**
     * Weak, so the resumed Activity can still be garbage-collected. Pauses leave it in place, so
     * it stays the last resumed Activity.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    /**
     * CopyOnWriteArrayList lets any thread read while the main thread adds and removes entries. It
     * holds strong references until onActivityDestroyed.
     */
    private final List<Activity> stack = new CopyOnWriteArrayList<>();

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public static ContextProvider instance() {
        return INSTANCE;
    }

    /**
     * Call once with the Application. A second call registers the callbacks again, so every
     * Activity would enter the stack twice.
     */
    public void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                stack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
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
                // Clears the field only when the destroyed Activity is the one held, since another
                // Activity may already have been resumed.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    public Application getApp() {
        return app;
    }

    public Context getAppContext() {
        return app;
    }

    /** The most recently created live FragmentActivity, else null. */
    public FragmentActivity getTopActivity() {
        // Walks from the newest entry down and skips plain Activities. For example, the stack
        // [FragmentActivity A, Activity B] gives A.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i) instanceof FragmentActivity) {
                return (FragmentActivity) stack.get(i);
            }
        }
        return null;
    }

    /** The resumed Activity when it is a FragmentActivity, else null. */
    public FragmentActivity getCurrentActivity() {
        Activity activity = current.get();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
