/*
 * Supplies the TTS service from the provider's config, looked up anew on every call.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class TtsServiceProvider(private val impl: AudioRecordServiceProviderImpl)
    : () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {

    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.TtsService? {
        // Null when serviceConfig or its bizManagers is null.
        return impl.serviceConfig?.bizManagers?.ttsService
    }
}
