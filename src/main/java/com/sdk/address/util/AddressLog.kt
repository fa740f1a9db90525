/*
 * Sends the address module's tagged debug lines to the shared DelegatingLogger instance.
 */
package com.sdk.address.util

import com.didi.sdk.foundation.logger.DelegatingLogger

object AddressLog {
    @JvmStatic
    fun d(tag: String, msg: String) = DelegatingLogger.getInstance().debugTagged(tag, msg)
}
