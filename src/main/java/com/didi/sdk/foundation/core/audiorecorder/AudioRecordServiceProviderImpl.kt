/*
 * Holds the service's config and builds the microphone checker once. The checker is wired to the
 * app's sign-in, online, order and view services through providers that are given this holder, so
 * they can read whichever config is current.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker

/** The recorder service set up with the app's config: its providers and microphone checker. */
internal class AudioRecordServiceProviderImpl {
    /**
     * Volatile, so a thread that reads the config sees the latest init without locking.
     */
    @Volatile
    var serviceConfig: AudioRecordServiceConfig? = null
        private set

    var micPermissionChecker: MicPermissionChecker? = null
        private set

    fun init(config: AudioRecordServiceConfig) {
        serviceConfig = config
        // A second init replaces the config but keeps the first checker; the view-service lambda
        // reads serviceConfig at each call, so it sees the new config.
        if (micPermissionChecker == null) {
            micPermissionChecker = MicPermissionChecker(
                PermissionActivityProvider(this),
                BizPassportManagerDelegate(BizPassportManagerProvider(this)),
                BizOnlineStateManagerDelegate(BizOnlineStateManagerProvider(this)),
                BizOrderServingManagerDelegate(BizOrderServingManagerProvider(this)),
                BizViewServiceDelegate { serviceConfig?.bizManagers?.bizViewService })
        }
    }
}
