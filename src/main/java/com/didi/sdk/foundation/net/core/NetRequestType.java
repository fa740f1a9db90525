/*
 * The three ways a request carries its params, with GET as the default.
 */
package com.didi.sdk.foundation.net.core;

/** How a request sends its params: in the query, as a form, or as a JSON body. */
public enum NetRequestType {
    GET, POST, POST_JSON;

    public static NetRequestType getDefault() {
        // Used when a caller names no type.
        return GET;
    }
}
