/*
 * Lists three request reasons: first entry, automatic refresh and manual refresh.
 */
package com.didi.sdk.business.core.orderselector.constants

/** Why an order list is requested. */
enum class RequestScene {
    FIRST_IN, REFRESH_AUTO, REFRESH_MANUAL
}
