/*
 * An immutable pair of server error number and message, set only in the constructor.
 */
package com.kf.universal.base.http.model;

/** Why a pay request failed. */
public class Error {
    public final int errno;
    public final String errmsg;

    public Error(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }
}
