/*
 * Checks the notification permission cool-down. Launching LauncherActivity asks for
 * POST_NOTIFICATIONS through a headless fragment tagged permission_request. A denial stores the
 * time under notification_local_time, and a new request is made only once that time is over 30
 * days old. Each test removes the key first, so the launch asks.
 */
package com.peltelin.driver.util

import android.Manifest
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.business.api.StorageCenter
import com.peltelin.driver.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionManagerTest {
    private val storage = StorageCenter.getInstance().getStorage("permission_storage_control")

    private fun requestFragment(activity: LauncherActivity) =
        activity.supportFragmentManager.findFragmentByTag("permission_request") as PermissionHelper.RequestFragment?

    @Test
    fun deniedRequestWaitsThirtyDaysBeforeAskingAgain() {
        storage.remove("notification_local_time")
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val fragment = requestFragment(activity)
        assertNotNull(fragment)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(activity).lastRequestedPermission.requestedPermissions[0])

        val before = System.currentTimeMillis()
        // A result of -1 is PERMISSION_DENIED, which starts the cool-down.
        fragment!!.onRequestPermissionsResult(1001, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(-1))
        assertTrue(storage.getLong("notification_local_time", 0L) >= before)

        // Lets the fragment's removal finish, so a later lookup finds only a newly added fragment.
        activity.supportFragmentManager.executePendingTransactions()
        NotificationPermissionManager.requestNotificationPermission()
        assertNull(requestFragment(activity))

        // 31L keeps the product a Long, since 31 days is 2 678 400 000 ms, beyond Int's maximum.
        storage.putLong("notification_local_time", System.currentTimeMillis() - 31L * 24 * 60 * 60 * 1000)
        NotificationPermissionManager.requestNotificationPermission()
        assertNotNull(requestFragment(activity))
    }

    @Test
    fun pendingRequestSurvivesTheActivityBeingRecreated() {
        storage.remove("notification_local_time")
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        assertNotNull(requestFragment(controller.get()))
        controller.recreate()
        controller.get().supportFragmentManager.executePendingTransactions()
        // The restored fragment carries the request over, and no second one is added for the new
        // activity.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is PermissionHelper.RequestFragment })
    }
}
