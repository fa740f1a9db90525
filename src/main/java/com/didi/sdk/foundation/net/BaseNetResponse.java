/*
 * Fields shared by every server answer body.
 */
package com.didi.sdk.foundation.net;

/** The envelope of every server answer: errno 0 is success. */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
