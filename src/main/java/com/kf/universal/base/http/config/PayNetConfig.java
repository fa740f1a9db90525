/*
 * Constants for two service base hosts and three request path prefixes; every path starts with a
 * slash, and CLIENT_PATH and DIDIPAY_PATH also end with one, so a name can be appended directly.
 */
package com.kf.universal.base.http.config;

public class PayNetConfig {
    public static final String PAY_HOST = "https://pay.payment-host.example";
    public static final String COMMON_HOST = "https://common.payment-host.example";

    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";
    public static final String WALLET_PAY_PATH = "/web_wallet/passenger/pay";
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
}
