/*
 * Sends sign-flow info lines to DelegatingLogger under the fixed tag "PaySign".
 */
package com.didi.payment.sign.utils

import com.didi.sdk.foundation.logger.DelegatingLogger

object LogUtil {
    /** Writes an info line of the sign flow to the app's log. */
    @JvmStatic
    fun fi(msg: String) = DelegatingLogger.getInstance().infoTagged("PaySign", msg)
}
