/*
 * Lazily supplies the order-serving manager from the provider's current config.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class BizOrderServingManagerProvider(private val impl: AudioRecordServiceProviderImpl)
    : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager? {
        // Looked up on each invoke; any null in the config or bizManagers chain gives null.
        return impl.serviceConfig?.bizManagers?.bizOrderServingManager
    }

}
