/*
 * Supplies a new, empty set for AudioRecordErrorListener objects from a zero-argument function
 * shared as INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_recordErrorListeners$2` : Lambda<MutableSet<AudioRecordErrorListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordErrorListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener> {
        // Backed by ConcurrentHashMap, the set keeps one copy of each equal listener and lets
        // another thread modify it while it is being iterated without
        // ConcurrentModificationException.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_recordErrorListeners$2` = `AudioRecordListenerDispatcher$_recordErrorListeners$2`()
    }
}
