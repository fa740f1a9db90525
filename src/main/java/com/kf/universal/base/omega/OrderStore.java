/*
 * One shared instance holds the current pay params in a volatile field, seen across threads and
 * null until set.
 */
package com.kf.universal.base.omega;

import com.kf.universal.open.param.UniversalPayParams;

/** The payment in progress. */
public class OrderStore {
    public static final OrderStore instance = new OrderStore();

    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
