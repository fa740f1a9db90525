package com.didi.sdk.foundation.net;

/** Hears the outcome of one request; {@code id} is the request's key. */
public interface NetRequestCallback<T> {

    /** The server answered with errno 0; {@code response} is its body. */
    void onReceiveResponse(String id, T response);

    /** The server answered with another errno, or the request failed (errno -1). */
    void onReceiveError(String id, BaseNetResponse error);
}
