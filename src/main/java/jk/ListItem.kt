/*
 * Has one row type, OrderItem, whose order may be null.
 */
package jk

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse

/** The rows of the carpool order list. */
sealed class ListItem {
    class OrderItem(val order: SFCOrderResponse.Order?) : ListItem()
}
