/*
 * Per-URL rules consulted by PrivacyParams. The need methods add extra entries, and the handled
 * methods pick the keys to encode.
 */
package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Map;

/** Decides, per URL, which privacy headers and params a request carries. */
public interface INetPrivacyParamStrategy {
    boolean needHandleHeaders(String url);

    Map<String, Object> getPrivacyHeaders(String url);

    boolean needHandleParams(String url);

    boolean isParamHandled(String paramKey, String url);

    boolean isHeaderHandled(String headerKey, String url);

    Map<String, Object> getPrivacyParams(String url);
}
