/*
 * Sends the recorder's messages to the app logger at info level.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.Logger

object AudioRecorderInitHelper {
    fun log(msg: String) {
        Logger.getInstance().info(msg)
    }
}
