/*
 * The app's side of net library init: debug mode, context, the per-feature configs and the per-URL
 * header and param maps.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.core.initconfig.INetHttpConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy;

import java.util.Map;

/** What the app gives the net library at init. */
public interface NetInitCallBack {
    boolean isDebuggable();

    Context getAppContext();

    INetNewRequestConfig getNetConfig();

    INetIDCConfig getIdcConfig();

    INetHttpConfig getHttpConfig();

    /**
     * PrivacyParams reads this through NetRequestManager. Returning null leaves header and param
     * maps unchanged.
     */
    INetPrivacyParamStrategy getPrivacyParamStrategy();

    /** Params sent with every request to {@code url}, as headers. */
    Map<String, ?> getCommonParams(String url);

    Map<String, ?> getRequestParams(NetParam param, String url);
}
