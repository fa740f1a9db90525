/*
 * Static bridges that route the net library's errors to the app Logger and take its default base
 * URL from ApiConfig.
 */
package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.ApiConfig;
import com.didi.sdk.business.api.Logger;

/** What the net library takes from the app: its log and its default host. */
class NetSpiDepsApi {

    static void logError(String msg) {
        Logger.getInstance().error(msg, null);
    }

    static String getDefaultBaseUrl() {
        return ApiConfig.getInstance().getBaseUrl();
    }
}
