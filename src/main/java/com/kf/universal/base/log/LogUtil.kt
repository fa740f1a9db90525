/*
 * Forwards tagged info and debug lines to DelegatingLogger; both are @JvmStatic, so Java calls
 * LogUtil.fi and LogUtil.d directly.
 */
package com.kf.universal.base.log

import com.didi.sdk.foundation.logger.DelegatingLogger

object LogUtil {
    /** Writes an info line to the app's log. */
    @JvmStatic
    fun fi(tag: String, msg: String) = DelegatingLogger.getInstance().infoTagged(tag, msg)

    /** Writes a debug line to the app's log. */
    @JvmStatic
    fun d(tag: String, msg: String) = DelegatingLogger.getInstance().debugTagged(tag, msg)
}
