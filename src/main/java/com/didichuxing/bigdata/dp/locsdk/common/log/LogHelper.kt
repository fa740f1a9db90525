/*
 * Tags lines "LocSdk" for DelegatingLogger; only debug is @JvmStatic, so Java calls info through
 * LogHelper.INSTANCE.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import com.didi.sdk.foundation.logger.DelegatingLogger

/** The location SDK's log. */
object LogHelper {
    fun info(msg: String) = DelegatingLogger.getInstance().infoTagged("LocSdk", msg)

    @JvmStatic
    fun debug(msg: String) = DelegatingLogger.getInstance().debugTagged("LocSdk", msg)
}
