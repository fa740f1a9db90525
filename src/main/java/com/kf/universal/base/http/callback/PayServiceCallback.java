/*
 * Generic over the parsed data type T; a failure arrives as an Error carrying errno and errmsg.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** Hears a pay request: its parsed data, or why it failed. */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
