/*
 * Pairs a sort code with a label, and prints the label or an empty text.
 */
package com.didi.sdk.business.core.orderselector.model

/** A way to sort the order list: its code and the name shown. */
class OrderSelectorSortType(val type: Int = 0, val name: String? = null) {
    override fun toString(): String = name.orEmpty()
}
