/*
 * Supplies an empty set for AudioRecordUploadListener objects through a zero-argument function,
 * reached via its shared, field-less INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_audioUploadListeners$2` : Lambda<MutableSet<AudioRecordUploadListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordUploadListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener> {
        // The set is backed by a ConcurrentHashMap, so threads may add, remove and iterate
        // together without ConcurrentModificationException; adding null throws
        // NullPointerException and a listener equal to one already present is kept once.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_audioUploadListeners$2` = `AudioRecordListenerDispatcher$_audioUploadListeners$2`()
    }
}
