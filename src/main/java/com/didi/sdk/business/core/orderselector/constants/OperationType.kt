package com.didi.sdk.business.core.orderselector.constants

/** What the driver did to ask for an order list. */
enum class OperationType {
    FIRST_IN, AUTO_REFRESH, PULL_TO_LOAD_MORE
}
