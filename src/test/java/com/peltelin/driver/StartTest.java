/*
 * Boots the app under Robolectric and checks that startup wires its globals. The application is a
 * DriverApplication reachable through both app-context holders, resources and version name
 * resolve, and a default uncaught exception handler is set. It then launches LauncherActivity to
 * resumed and checks that AppHelper tracks it as the current, top and launcher page.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;

import com.didi.sdk.foundation.tools.AppHelper;
import com.didi.sdk.tools.utils.ktx.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndLauncherResumes() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.INSTANCE.getAppContext());
        assertSame(app, AppHelper.getApplication());
        assertEquals("Driver", app.getString(R.string.app_name));
        assertEquals("1.0.0", com.didi.sdk.util.SystemUtil.getVersionName(app));
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());

        // setup takes the activity through create, start and resume before the AppHelper checks.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertSame(activity, AppHelper.getCurrentFragmentActivity());
        assertSame(activity, AppHelper.getTopActivity());
        assertEquals(LauncherActivity.class, AppHelper.getLauncherPageClass());
    }
}
