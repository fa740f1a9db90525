/*
 * Creates an empty set for TtsListener callbacks each time the zero-argument function is invoked,
 * reached through the shared INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_ttsListeners$2` : Lambda<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        // ConcurrentHashMap backing lets listeners be added and removed from any thread during
        // iteration; null is rejected with NullPointerException and a repeated equal listener is
        // stored once.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_ttsListeners$2` = `AudioRecordListenerDispatcher$_ttsListeners$2`()
    }
}
