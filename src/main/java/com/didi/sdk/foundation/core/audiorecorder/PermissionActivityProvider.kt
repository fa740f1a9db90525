package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity

/**
 * Supplies the activity used by the permission checker.
 */
internal class PermissionActivityProvider(private val impl: AudioRecordServiceProviderImpl)
    : () -> FragmentActivity? {
    /**
     * Read per call; null while no config is set on impl.
     */
    override fun invoke(): FragmentActivity? = impl.serviceConfig?.activity
}
