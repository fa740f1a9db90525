/*
 * Push settings for this build, including a re-login that reuses the stored login values and
 * reports the outcome through the connection-state callback.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener

/** Push settings of this app build. */
object PushFlavorConfig {

    /** Signs in again with the stored ticket; without one the re-login fails. */
    fun reLogin(callback: PushConnStateListener.Callback) {
        val login = LoginInfoService.getInstance()
        // Both ticket and token must be non-empty. Either one missing reports error -1.
        if (login.ticket.isNullOrEmpty() || login.token.isNullOrEmpty()) {
            callback.onError(-1)
        } else {
            // Writes back the same token, id, phone and ticket, then reports success without any
            // server call here.
            login.setLoginInfo(login.token, login.id, login.phone, login.ticket)
            callback.onSuccess()
        }
    }
}
