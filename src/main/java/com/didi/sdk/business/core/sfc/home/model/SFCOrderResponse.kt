/*
 * Models the parsed reply that lists carpool orders: data wraps an optional order list, and each
 * order bundles an info block, plain-text pieces, tags and an optional corner tag.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import hu.TagInfo

/** The carpool orders the driver can invite. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val orders: List<Order>? = null)

    class Order(
        val info: Info? = null, val route: Text? = null, val price: Text? = null, val address: Text? = null,
        val driver: Text? = null, val tags: List<TagInfo>? = null, val topRightTag: TopRightTag? = null
    )
    class Info(
        val orderId: String? = null, val startText: String? = null, val endText: String? = null,
        val remark: String? = null, val endPlace: String? = null
    )
    class Text(val text: String? = null)
    /**
     * Every field has a default, so a reply without this tag's fields leaves show false and every
     * text and colour null.
     */
    class TopRightTag(
        val show: Boolean = false, val text: String? = null, val textColor: String? = null,
        val startColor: String? = null, val endColor: String? = null
    )
}
