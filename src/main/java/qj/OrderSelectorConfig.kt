/*
 * Supplies the order selector's tab list, which contains only HH_SELECTOR.
 */
package qj

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderSelectorConfig {
    companion object{

        fun tabTypes(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}
