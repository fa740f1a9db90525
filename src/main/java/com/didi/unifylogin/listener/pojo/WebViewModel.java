/*
 * Carries an Activity, a URL and a title. The Activity is held only through a WeakReference, so
 * this model does not keep it alive.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * webView 的参数model
 */
public class WebViewModel {
    public WeakReference<Activity> activityRef;
    public String url;
    public String title;

    /**
     * Returns null once the Activity has been collected. Throws NullPointerException if
     * setActivity was never called.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
