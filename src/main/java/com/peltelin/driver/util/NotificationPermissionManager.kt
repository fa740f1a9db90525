/*
 * On Android 13 and above, asks for notification permission and, after a denial, waits 30 days
 * before asking again. requestNotificationPermission checks the API level, a switch, a skip
 * condition and then the stored denial time. Only onPermissionDenied writes that time, so a grant
 * never starts the wait.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.DriverLog
import com.didi.sdk.business.api.PermissionContract
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.business.api.StorageCenter
import com.didi.sdk.business.api.SwitchProvider
import com.didi.sdk.foundation.tools.ToolUtils

object NotificationPermissionManager {

    private val permissionStorage = StorageCenter.getInstance().getStorage("permission_storage_control")

    const val TAG = "MainPermissionManager -> "

    private const val keyTimeNotification = "notification_local_time"

    /**
     * 30 days in milliseconds is 2,592,000,000, above Int.MAX_VALUE, so the final Long factor
     * keeps the result from overflowing.
     */
    private const val notificationExpiredDuration = 30 * 24 * 60 * 60 * 1000L

    private fun setLastNotificationTime(timeStamp: Long) {
        permissionStorage.putLong(keyTimeNotification, timeStamp)
    }

    private fun getLastNotificationTime(): Long {
        return permissionStorage.getLong(keyTimeNotification, 0L)
    }

    @JvmStatic
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // 开关
        val notificationSwitch = SwitchProvider.getInstance().isEnabled()
        if (!notificationSwitch) return
        if (ToolUtils.shouldSkipPermissionRequest()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val lastTime = getLastNotificationTime()
        // A stored 0 means no recorded denial, so the request proceeds. A denial 10 days ago gives
        // a difference under 30 days and returns. A clock set backwards gives a negative
        // difference, which also returns.
        if (lastTime > 0 && (currentTime - lastTime < notificationExpiredDuration)) return
        PermissionHelper.getInstance().requestPermission(
            PermissionHelper.getInstance().getPermissionSet().getNotification(),
            object : PermissionContract.SimpleRequestPermissionCallback {
                override fun onPermissionGranted(result: PermissionContract.PermissionResult?) {
                    // 权限同意
                    DriverLog.getInstance().info(TAG, "notification permission：onPermissionGranted")
                }

                override fun onPermissionDenied(result: PermissionContract.PermissionResult?) {
                    // 用户主动拒绝的都算
                    setLastNotificationTime(System.currentTimeMillis())
                    // 拒绝权限
                    DriverLog.getInstance().info(TAG, "notification permission：onPermissionDenied")
                }
            }
        )
    }
}
