/*
 * Declares one method for each outcome of an order-list request. Each method is handed the
 * request's config, so the listener knows which request answered.
 */
package com.didi.sdk.business.core.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import uj.RequestConfig as RequestEnv

/** Hears the order list's requests and answers. */
interface FetchDataCallback {
    /**
     * env is uj.RequestConfig under the alias RequestEnv, not
     * com.didi.sdk.business.api.RequestEnv.
     */
    fun onRequest(env: RequestEnv)
    fun onCancel(env: RequestEnv)
    fun onNetError(env: RequestEnv)
    fun onEmpty(env: RequestEnv)
    fun onOrderInfo(env: RequestEnv, detail: InstantOrderListResponse.Detail)
    fun onDisabled(env: RequestEnv, info: InstantOrderListResponse.DisableInfo)
    fun onOnlineStatus(env: RequestEnv, response: OnlineStateServiceProvider.GetOnlineStatusResponse)
}
