/*
 * Produces empty, concurrently usable sets for OrderOrStateChangedListener callbacks through a
 * zero-argument function whose shared object is INSTANCE.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_orderOrStateListeners$2` : Lambda<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener> {
        // Each invocation gives a distinct set, so two calls never share registrations; the
        // ConcurrentHashMap backing keeps one entry per equal listener and tolerates edits from
        // other threads during iteration.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_orderOrStateListeners$2` = `AudioRecordListenerDispatcher$_orderOrStateListeners$2`()
    }
}
