/*
 * Wraps the TPush manager: start opens the connection and then tells the push center, passing on
 * the offline flag. destroy and clear only stop, and reset stops before asking the push center to
 * start again.
 */
package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.contrl.TPushManager

/** Opens and closes the push connection. */
object PushConnService {

    fun start(isOffline: Boolean) {
        TPushManager.getInstance().startPush()
        DiPushCenter.notifyOnStartPush(isOffline)
    }

    fun stop() = TPushManager.getInstance().stopPush()

    fun destroy() = stop()

    fun clear() = stop()

    /** Drops the connection and opens it again. */
    fun reset() {
        stop()
        DiPushCenter.startPush()
    }
}
