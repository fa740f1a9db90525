/*
 * A lifecycle observer that, on destroy, marks itself destroyed and cancels the request by the tag
 * its provider gives then. CommonRequestCallback reads isDestroyed before delivering and calls
 * detach when it delivers.
 */
package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.didi.sdk.foundation.net.NetRequestManager;

/** Ties a request to a lifecycle: when it is destroyed the request is cancelled and its answer dropped. */
public class NetRequestObserver implements DefaultLifecycleObserver {

    /** Gives the tag that the request can be cancelled by. */
    public interface RequestTagProvider {
        Object getTag();
    }

    private final Lifecycle lifecycle;
    private final RequestTagProvider tagProvider;
    /**
     * Volatile because onDestroy runs on the main thread while deliver reads it on a network
     * thread.
     */
    private volatile boolean destroyed;

    public NetRequestObserver(Lifecycle lifecycle, RequestTagProvider tagProvider) {
        this.lifecycle = lifecycle;
        this.tagProvider = tagProvider;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Set before cancelling, so an answer arriving during the cancel is still dropped.
        destroyed = true;
        // The tag is asked for only at destroy time, so it may be set after the observer is made.
        NetRequestManager.getInstance().cancel(tagProvider.getTag());
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Stops observing once the request has answered. */
    public void detach() {
        // Posted to the main looper because detach is called from whichever thread delivers the
        // answer.
        new Handler(Looper.getMainLooper()).post(() -> lifecycle.removeObserver(this));
    }
}
