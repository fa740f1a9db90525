/*
 * Collects what the push code asks of the app in one object. Each call reads the app's shared
 * services or the platform at the moment it is made, so nothing is cached and every answer follows
 * the app's current state. onLogout is the only call here that changes state.
 */
package com.didi.sdk.foundation.push

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.LocationInfoService
import com.didi.sdk.business.api.LoginInfoService
import com.didi.sdk.business.api.LoginStateApi
import java.util.Locale

/** What the push center needs from the rest of the app: account, city, logs and process facts. */
object SpiDepsApi {

    /** The push SDK writes a message id low byte first; this gives it high byte first. */
    fun decodeBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()

    /** The current city id, or -1 when no city is known. */
    fun getCityId(): Int = LocationInfoService.getInstance().cityId?.toIntOrNull() ?: -1

    fun getCountry(): String = Locale.getDefault().country

    fun addLoginStateListener(listener: LoginStateApi.LoginStateListener) = LoginStateApi.addLoginStateListener(listener)

    fun addPushInitListener(listener: LoginStateApi.LoginStateListener) = LoginStateApi.addLoginStateListener(listener)

    fun isDebug(): Boolean = AppInfo.getInstance().isDebuggable

    /**
     * An empty token counts the same as no token.
     */
    fun isLoggedIn(): Boolean = !LoginInfoService.getInstance().token.isNullOrEmpty()

    fun isAppForeground(): Boolean = ContextProvider.getInstance().currentActivity != null

    fun isMainProcess(): Boolean {
        // With no Application known, the process is taken as the main one, so work meant only for
        // the main process still runs.
        val app = ContextProvider.getInstance().app ?: return true
        // Compares the running process name with the package name, so any other process of the app
        // answers false.
        return Application.getProcessName() == app.packageName
    }

    /** Signs the driver out and shows why ("login_out_text"). */
    fun onLogout(bundle: Bundle) {
        LoginInfoService.getInstance().setLoginInfo(null, null, null, null)
        val text = bundle.getString("login_out_text")
        val context = ContextProvider.getInstance().appContext
        // The toast needs both non-empty text and an app context; the login info above is cleared
        // either way.
        if (!text.isNullOrEmpty() && context != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }

    fun logVerbose(tag: String, msg: String) = Log.v(tag, msg)

    fun logDebug(tag: String, msg: String) = Log.d(tag, msg)

    fun logInfo(tag: String, msg: String) = Log.i(tag, msg)

    fun logWarn(tag: String, msg: String) = Log.w(tag, msg)
}
