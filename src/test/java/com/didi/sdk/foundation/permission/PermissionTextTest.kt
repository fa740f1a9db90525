/*
 * Checks that permission tip texts come from string resources. The location title is the same from
 * both constant holders, and the background card text includes the app name. Resource id 0 gives
 * an empty string instead of throwing.
 */
package com.didi.sdk.foundation.permission

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionTextTest {
    @Test
    fun tipTextsComeFromResourcesWithTheAppName() {
        assertEquals("Location access", HHPermissionConstants.locPermissionWindowTitle())
        assertTrue(HHPermissionConstants.locBackgroundPermissionCardContent().contains("Driver"))
        assertEquals("Location access", KFPermissionConstants.locPermissionWindowTitle())
        assertEquals("", 0.getStringOrEmpty())
    }
}
