/*
 * Plain holder of one served order's id, state, trip id and intercept flag; the two getters return
 * the public fields as they stand.
 */
package com.peltelin.driver.order_serving.serving.model;

/** An order the driver serves. */
public class NOrderInfo {
    public String mOrderId;
    /** 1 on the way to pick up, 2 waiting for the passenger, 4 on the trip. */
    public int mOrderState;
    /** Whether a pushed intercept may stop this order. */
    public boolean isInterceptable;

    /** The carpool trip the order belongs to. */
    public String mTravelId;

    public String getTravelId() {
        return mTravelId;
    }

    public int getOrderState() {
        return mOrderState;
    }
}
