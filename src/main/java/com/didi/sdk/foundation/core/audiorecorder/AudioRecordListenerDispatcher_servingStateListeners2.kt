/*
 * Builds an empty set for TravelServingStateChangedListener callbacks through a zero-argument
 * function; INSTANCE is its shared object and has no fields, so every caller gets the same
 * behaviour from it.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_servingStateListeners$2` : Lambda<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        // The set has no fixed iteration order and keeps each equal listener once;
        // ConcurrentHashMap backing lets threads register, unregister and iterate at the same time
        // without ConcurrentModificationException.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_servingStateListeners$2` = `AudioRecordListenerDispatcher$_servingStateListeners$2`()
    }
}
