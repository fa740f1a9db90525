/*
 * Runnable that hands an index and an order id to JniUtils.setOrderId when run.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils

internal class SetOrderIdTask(
        val index: Int,
        val orderId: String
) : Runnable {

    override fun run() {
        JniUtils.setOrderId(index, orderId)
    }
}
