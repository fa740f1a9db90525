/*
 * Mutable public fields; data stays a raw JsonElement rather than a typed object.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/** A pay server answer: errno 0 and its data, or another errno and its message. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
