/*
 * Creates an empty set of AudioRecordDurationListener objects each time its zero-argument function
 * runs, with INSTANCE as the shared function object.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_recordDurationListeners$2` : Lambda<MutableSet<AudioRecordDurationListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordDurationListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener> {
        // The ConcurrentHashMap backing allows concurrent add, remove and iteration; add(null)
        // throws NullPointerException, and adding a listener equal to one already present returns
        // false.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_recordDurationListeners$2` = `AudioRecordListenerDispatcher$_recordDurationListeners$2`()
    }
}
