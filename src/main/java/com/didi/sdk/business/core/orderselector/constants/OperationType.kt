/*
 * Names what started an order-list load, from first entry to a change of sort.
 */
package com.didi.sdk.business.core.orderselector.constants

enum class OperationType {
    FIRST_IN, AUTO_REFRESH, PULL_TO_LOAD_MORE, PULL_TO_REFRESH, ORDER_GRAB_FAIL, SORT_TYPE_CHANGED
}
