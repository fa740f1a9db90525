/*
 * Returns a fresh empty set for AudioRecordStateListener objects whenever the zero-argument
 * function held in INSTANCE is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_recordStateListeners$2` : Lambda<MutableSet<AudioRecordStateListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordStateListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener> {
        // Because ConcurrentHashMap forbids null keys, adding a null listener throws
        // NullPointerException; iteration is weakly consistent, so listeners added mid-iteration
        // may or may not be seen.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_recordStateListeners$2` = `AudioRecordListenerDispatcher$_recordStateListeners$2`()
    }
}
