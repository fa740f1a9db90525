/*
 * Plain public fields, set directly by callers and read as they stand; nothing here checks or
 * defaults them.
 */
package com.kf.universal.open.param;

/** The order a payment is for, and the caller's credentials. */
public class UniversalPayParams {
    public String oid;
    public int bid;
    public int accessKeyId;
    public String outToken;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
