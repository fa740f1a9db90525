/*
 * Wraps one service config, fixed at construction, as a function that returns its application
 * context on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class AppContextProvider(private val serviceConfig: AudioRecordServiceConfig)
    : () -> Context {
    override fun invoke(): Context = serviceConfig.appContext
}
