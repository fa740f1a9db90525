package com.didi.sdk.foundation.net;

/** Hears the outcome of one request; {@code id} is the request's key. */
public interface NetRequestCallback<T> {

    /** The server answered; {@code response} is its body, whatever its errno, which the caller reads. */
    void onReceiveResponse(String id, T response);

    /** The request failed, or the answer was an HTTP error or could not be read (errno -1). */
    void onReceiveError(String id, BaseNetResponse error);
}
