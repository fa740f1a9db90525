/*
 * Sends and receives in-process broadcasts through a LocalBroadcastManager taken afresh from the
 * app context on each call. Each receiver registers for one action and unregisters from all its
 * filters at once.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProvider

/** The app's in-process broadcasts. */
object BroadcastUtil {

    private fun manager() = LocalBroadcastManager.getInstance(ContextProvider.getInstance().appContext)

    fun registerReceiver(receiver: BroadcastReceiver, action: String) {
        manager().registerReceiver(receiver, IntentFilter(action))
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        manager().unregisterReceiver(receiver)
    }

    /**
     * Builds an intent that carries only the action.
     */
    fun sendBroadcast(action: String) = sendBroadcast(Intent(action))

    fun sendBroadcast(intent: Intent) {
        manager().sendBroadcast(intent)
    }
}
