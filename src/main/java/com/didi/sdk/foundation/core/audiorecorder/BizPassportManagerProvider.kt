/*
 * Lazily supplies the passport manager from the provider's current config.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig

internal class BizPassportManagerProvider(private val impl: AudioRecordServiceProviderImpl)
    : () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
    override fun invoke(): AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager? {
        // Evaluated per call, so it is null whenever serviceConfig or bizManagers is null at that
        // moment.
        return impl.serviceConfig?.bizManagers?.bizPassportManager
    }
}
