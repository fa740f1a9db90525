/*
 * Builds an empty set for OnlineStateChangedListener callbacks each time the zero-argument
 * function is invoked; INSTANCE is the one shared function object, and it holds no fields.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import kotlin.jvm.internal.Lambda

internal class `AudioRecordListenerDispatcher$_onlineStateListeners$2` : Lambda<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>>(0), kotlin.jvm.functions.Function0<MutableSet<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>> {

    public override fun invoke(): MutableSet<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
        // A ConcurrentHashMap-backed set means a listener added twice is stored once, removal by
        // another thread during iteration does not throw, and iteration order is not defined.
        return java.util.Collections.newSetFromMap<com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>(java.util.concurrent.ConcurrentHashMap())
    }

    public companion object {

        @JvmField
        public val INSTANCE: `AudioRecordListenerDispatcher$_onlineStateListeners$2` = `AudioRecordListenerDispatcher$_onlineStateListeners$2`()
    }
}
