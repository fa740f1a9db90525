package com.didi.sdk.business.core.orderselector.constants

/** The order-selector tabs. */
enum class OrderTabType { HH_SELECTOR }

/** The order list's answer codes. */
enum class ErrorCode(val code: Int) { SUCCESS(0), DISALLOW(10001) }
