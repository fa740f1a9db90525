/*
 * Declares one call: a channel's sign status, delivered to a QueryStatusCallback instead of being
 * returned.
 */
package com.didi.payment.sign.sdk.open

import android.content.Context
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam
import rd.QueryStatusCallback

/** The pay server's sign interface. */
interface ISignApi {
    fun querySignStatus(context: Context, param: QuerySignStatusParam, callback: QueryStatusCallback)
}
