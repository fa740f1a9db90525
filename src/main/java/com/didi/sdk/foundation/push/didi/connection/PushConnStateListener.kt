/*
 * Turns the push engine's kick-off return codes into connection actions. Code 0 marks the link as
 * connected and notifies DiPushCenter. Two codes log the user out. Two others try a re-login
 * through PushFlavorConfig, which restarts push on success or logs out on failure. A further set
 * of codes marks the link as disconnected and resets the push service.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import androidx.core.os.bundleOf
import com.didi.sdk.foundation.net.R
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

class PushConnStateListener(val context: Context) : IConnectionRspListener {

    @Volatile
    private var isConnected: Boolean = false

    override fun onKickOff(retCode: Int) {
        SpiDepsApi.logVerbose(TAG, " KickOff-PushEngine ret:$retCode")
        SpiDepsApi.logDebug(TAG, " KickOff-PushEngine ret:$retCode")

        // Any code not listed falls into the empty else branch and changes neither the flag nor
        // the push service.
        when (retCode) {
            0 -> {
                isConnected = true
                DiPushCenter.notifyConnected()
            }

            -17, 110 -> logout(context)

            -21, 130 -> {
                // The outcome arrives later through Callback, so onKickOff returns before push is
                // restarted or the user is logged out.
                PushFlavorConfig.reLogin(object : Callback {
                    override fun onSuccess() {
                        // 立即开启TPush
                        DiPushCenter.startPush()
                    }

                    override fun onError(errorCode: Int) {
                        logout(context)
                    }
                })
            }
            -9, -10, -11, -18, -19, -20, 100, 120, 140, 150, 160, 170 -> {
                isConnected = false
                DiPushCenter.resetService()
            }
            else -> {
            }
        }
    }

    fun logout(context: Context) {
        SpiDepsApi.logInfo(
            TAG, "logout. KickOff-pusher token expired, current Application is running "
                    + "foreground ? " + SpiDepsApi.isAppForeground() + ", current process is main process ? " + SpiDepsApi.isMainProcess()
        )
        // The flag is cleared and push is stopped before the host is told to log out.
        isConnected = false
        DiPushCenter.stopPush()
        // The bundle carries the localized expiry message and a fixed logout_scene value of 3.
        val bundle = bundleOf(
            "login_out_text" to context.resources.getString(R.string.driver_sdk_ticket_expired),
            "logout_scene" to 3
        )
        SpiDepsApi.onLogout(bundle)
    }

    /**
     * Reports the result of PushFlavorConfig.reLogin: onSuccess restarts push and onError falls
     * back to logout.
     */
    interface Callback {
        fun onSuccess()
        fun onError(errorCode: Int)
    }

    companion object {
        const val TAG = "PushConnStateListener -> "
    }

}
