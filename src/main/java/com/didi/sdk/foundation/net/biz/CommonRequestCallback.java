/*
 * An OkHttp callback that first stores any Minsys header in NetKVStorage, then parses the body
 * twice: once as BaseNetResponse to check it, once as the callback's T. Transport failures,
 * non-2xx statuses and unreadable bodies all pass through onFailure, so callers see errno -1.
 * Every answer goes through deliver, which drops it for a cancelled call or a destroyed observer.
 * Otherwise deliver detaches the observer and either posts the answer to the main looper or runs
 * it on the calling thread.
 */
package com.didi.sdk.foundation.net.biz;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetConstants;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an HTTP answer into a {@link NetRequestCallback} call: the JSON body is read into the
 * callback's response type and handed to {@code onReceiveResponse} whatever its errno, which the
 * callers read; a failed request, an HTTP error status or an unreadable body is an error.
 * The call is made on the main thread for {@link ThreadType#MAIN}, and dropped once the observed
 * lifecycle is destroyed.
 */
public final class CommonRequestCallback<T> implements Callback {
    /**
     * One Gson instance is shared by all instances for both parses.
     */
    private static final Gson GSON = new Gson();

    private final NetRequestCallback<T> callback;
    private final ThreadType threadType;
    private final String requestKey;
    private final NetRequestObserver observer;

    /**
     * Private, so instances are made only through wrap.
     */
    private CommonRequestCallback(NetRequestCallback<T> callback, ThreadType threadType, String requestKey, NetRequestObserver observer) {
        this.callback = callback;
        this.threadType = threadType;
        this.requestKey = requestKey;
        this.observer = observer;
    }

    public static <T> CommonRequestCallback<T> wrap(NetRequestCallback<T> callback, ThreadType threadType) {
        // With no key, id falls back to the request URL. With no observer, answers are never
        // dropped for a lifecycle.
        return wrap(callback, threadType, null, null);
    }

    public static <T> CommonRequestCallback<T> wrap(NetRequestCallback<T> callback, ThreadType threadType, String requestKey, NetRequestObserver observer) {
        return new CommonRequestCallback<>(callback, threadType, requestKey, observer);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        BaseNetResponse error = new BaseNetResponse();
        // -1 marks failures that produced no usable server answer. errmsg is the exception's
        // message and may be null.
        error.errno = -1;
        error.errmsg = e.getMessage();
        deliver(call, () -> callback.onReceiveError(id(call), error));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Stored before the status or body is checked, so a failing answer still updates it.
        String minsys = response.header(NetConstants.HeaderParams.MINSYS);
        if (minsys != null) {
            NetRequestManager.getInstance().getKvStorage().setMinsys(minsys);
        }
        // try-with-resources closes the body even when parsing throws.
        try (ResponseBody body = response.body()) {
            // A missing or empty body gives "", which Gson reads as null. base is then null and
            // the answer becomes an error.
            String text = body == null ? "" : body.string();
            BaseNetResponse base = GSON.fromJson(text, BaseNetResponse.class);
            // For example, a 500 with a valid JSON body still becomes an error, with errmsg "HTTP
            // 500".
            if (!response.isSuccessful() || base == null) {
                onFailure(call, new IOException("HTTP " + response.code()));
            } else {
                // errno is not checked here. A body with errno 5 still reaches onReceiveResponse.
                T data = GSON.fromJson(text, responseType());
                deliver(call, () -> callback.onReceiveResponse(id(call), data));
            }
        } catch (IOException | JsonParseException e) {
            // A JsonParseException is wrapped as an IOException, so malformed JSON is reported the
            // same way as a read failure.
            onFailure(call, new IOException(e));
        }
    }

    private String id(Call call) {
        return requestKey != null ? requestKey : call.request().url().toString();
    }

    private void deliver(Call call, Runnable answer) {
        // These checks come before detach, so a dropped answer leaves the observer registered.
        if (callback == null || call.isCanceled() || (observer != null && observer.isDestroyed())) {
            return;
        }
        if (observer != null) {
            observer.detach();
        }
        if (threadType == ThreadType.MAIN) {
            // A new Handler is made per answer. For any other ThreadType the answer runs on the
            // thread that called onResponse or onFailure.
            new Handler(Looper.getMainLooper()).post(answer);
        } else {
            answer.run();
        }
    }

    /** The T of the callback's NetRequestCallback&lt;T&gt;; BaseNetResponse when it cannot be told. */
    private Type responseType() {
        // Walks up the superclass chain, but only checks each class's direct interfaces. A lambda,
        // a raw implementation or one reached through a subinterface finds no match.
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    // For example, an anonymous NetRequestCallback<UserResp> gives UserResp.
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return BaseNetResponse.class;
    }
}
