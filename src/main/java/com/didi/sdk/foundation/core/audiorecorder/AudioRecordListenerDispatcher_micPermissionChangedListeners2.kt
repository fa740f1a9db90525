/*
 * Provides a fresh, empty concurrent set of MicPermissionCheckCallback objects from a
 * zero-argument function reached through INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_micPermissionChangedListeners$2` : Lambda<MutableSet<MicPermissionCheckCallback>>(0), kotlin.jvm.functions.Function0<MutableSet<MicPermissionCheckCallback>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback> {
        // Backing the set with ConcurrentHashMap lets callbacks be registered and removed while
        // another thread walks the set; null elements are rejected with NullPointerException.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_micPermissionChangedListeners$2` = `AudioRecordListenerDispatcher$_micPermissionChangedListeners$2`()
    }
}
