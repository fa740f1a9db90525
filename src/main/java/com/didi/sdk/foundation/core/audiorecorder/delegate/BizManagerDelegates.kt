/*
 * Wraps the app's managers behind lambdas that run on every method call, so a manager set or
 * replaced after the checker is built is seen at once. A missing manager gives a fixed default:
 * false, null, or a skipped call.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/** The app's sign-in state, read through the config each time; signed out while none is set. */
internal class BizPassportManagerDelegate(private val acquire: () -> AudioRecordBizManagers.BizPassportManager?) {
    /**
     * Example: before setBizManagers, acquire returns null and isLogin answers false without
     * error.
     */
    fun isLogin(): Boolean = acquire()?.isLogin ?: false
}

/** The app's online state, read through the config each time; offline while none is set. */
internal class BizOnlineStateManagerDelegate(private val acquire: () -> AudioRecordBizManagers.BizOnlineStateManager?) {
    fun isOnline(): Boolean = acquire()?.isOnline ?: false

    fun hasCache(): Boolean = acquire()?.hasCache() ?: false

    fun resetListeningState() {
        acquire()?.resetListeningState()
    }
}

/** The app's order in service, read through the config each time; none while none is set. */
internal class BizOrderServingManagerDelegate(private val acquire: () -> AudioRecordBizManagers.BizOrderServingManager?) {
    fun isServing(): Boolean = acquire()?.isServing ?: false

    fun currentOrder(): AudioRecordBizManagers.BizOrderServingManager.BizOrder? = acquire()?.currentOrder()
}
