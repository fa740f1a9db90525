/*
 * Holds the shared set of listeners for paid-order events.
 */
package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/** The pay service's listeners, told when an order has been paid. */
object PayServiceProviderImpl {

    /**
     * CopyOnWriteArraySet ignores a second add of the same listener and lets callers iterate while
     * others add or remove.
     */
    @JvmField
    val listeners = CopyOnWriteArraySet<HasPaidListener>()

    interface HasPaidListener {
        fun onHasPaid(oid: String, hasPaid: Boolean, msg: String)
    }
}
