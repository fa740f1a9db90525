/*
 * Checks what application start-up has already wired by the time a test runs, since Robolectric
 * creates the application before each test: the security SDK's style, tip text and page opener,
 * and the loader, tracker and router setup. No test here calls an initializer; every assertion
 * reads state left behind by application start.
 */
package misc

import android.content.Intent
import app.router.RouterHost
import com.didi.drouter.store.RouterStore
import com.didi.tools.ultron.loader.UltronInitializer
import com.didichuxing.omega.sdk.Omega
import ox.UltronInitHelper
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import securitysdk.SecurityApi

@RunWith(RobolectricTestRunner::class)
class StartupHelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun safetySdkGetsStyleTipsAndOpensPages() {
        // The style value and the tip text must match what start-up configured; the tip is the
        // camera-permission string from the app's resources.
        assertEquals(4, SecurityApi.style)
        assertEquals(app.getString(R.string.hh_camera_permission_tips_window_content), SecurityApi.tips)
        // Opening a page starts an ACTION_VIEW activity for the same address, which is read back
        // from the shadow application's queue of started activities.
        SecurityApi.openUrl("https://help.example/safety")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://help.example/safety", started.dataString)
    }

    @Test
    fun loaderAndRouterStartWithTheApp() {
        // Start-up must have set a toggle listener on the loader config, tracked the loader's init
        // event and chosen synchronous init; the router must hold this same application instance
        // and have loaded its host table.
        assertNotNull(UltronInitializer.config?.toggleListener)
        assertTrue(Omega.getTrackedEvents().any { it.eventId == "tech_ultron_init" })
        assertFalse(UltronInitHelper.isAsyncInit())
        assertSame(app, RouterHost.getApplication())
        assertTrue(RouterStore.isLoaded("host"))
    }
}
