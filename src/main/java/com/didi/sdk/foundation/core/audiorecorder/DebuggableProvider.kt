/*
 * Turns a fixed service config into a function reporting its isDebuggable flag on each call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class DebuggableProvider(private val serviceConfig: AudioRecordServiceConfig)
    : () -> Boolean {
    override fun invoke(): Boolean = serviceConfig.isDebuggable
}
