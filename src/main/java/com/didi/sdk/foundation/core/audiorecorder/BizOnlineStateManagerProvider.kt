/*
 * Lazily supplies the online-state manager from the provider's current config.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class BizOnlineStateManagerProvider(private val impl: AudioRecordServiceProviderImpl)
    : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager? {
        // Read on every call, not at construction; yields null if the config or its bizManagers is
        // null.
        return impl.serviceConfig?.bizManagers?.bizOnlineStateManager
    }
}
