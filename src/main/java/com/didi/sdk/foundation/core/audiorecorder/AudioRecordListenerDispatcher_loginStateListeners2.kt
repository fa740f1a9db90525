/*
 * Creates the empty listener set for LoginStateChangedListener callbacks as a zero-argument
 * function, exposed as one shared INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_loginStateListeners$2` : Lambda<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
        // Each call returns a new set backed by a ConcurrentHashMap: membership follows equals and
        // hashCode, so re-adding a registered listener returns false and changes nothing, and
        // iteration gives a weakly consistent view instead of throwing when another thread edits
        // the set.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_loginStateListeners$2` = `AudioRecordListenerDispatcher$_loginStateListeners$2`()
    }
}
