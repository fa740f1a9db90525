/*
 * Models the order selector's list answer on top of BaseNetResponse; data holds the orders, the
 * reason the selector is off, or the online status.
 */
package com.didi.sdk.business.core.orderselector.model

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse

/** The order selector's list: the orders, why the list is off, or the online status. */
class InstantOrderListResponse : BaseNetResponse() {
    /**
     * Null until it is set, so read it with a null check.
     */
    var data: Data? = null

    /**
     * detail defaults to an empty Detail, whose orders are null.
     */
    class Data(
        val detail: Detail = Detail(),
        val orderSelectorDisableInfo: DisableInfo? = null,
        val onlineStatusResponse: OnlineStateServiceProvider.GetOnlineStatusResponse? = null
    )

    class Detail(val orders: List<BroadOrder>? = null)

    class DisableInfo(val title: String? = null, val content: String? = null)
}
