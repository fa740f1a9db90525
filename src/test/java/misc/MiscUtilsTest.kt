/*
 * Checks a handful of small helpers under Robolectric: minute-and-second text, reflective field
 * reads, ABI and SDK range checks with the interceptor's per-process exemptions, a toggle-driven
 * hook switch, keyboard showing and hiding, lifecycle teardown and placeholder logging. Several
 * tests first write shared static state, such as the interceptor's fields or the hook toggle, and
 * then read it back through the helper under test, so the order of statements inside each test
 * matters.
 */
package misc

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.abi.isAbiInRange
import app.abi.isAbiUnsupported
import app.router.LifecycleHolder
import bq.CacheLogger
import com.didi.tools.performance.hook.utils.HookUtils
import com.didichuxing.apollo.sdk.Apollo
import engine.XEngineProxy
import k50.DemoAppChecker
import keyboard.KeyboardUtil
import kn.TimeFormatter
import nt.getFieldSafe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import process.ProcessInfo
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MiscUtilsTest {
    /**
     * Robolectric's application instance, used as the Context for the keyboard, the EditText and
     * the ABI checks.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Exists only as a target for getFieldSafe: the private secret field is read by reflection,
     * and open is the public property beside it.
     */
    private class Holder(private val secret: String) {
        val open = "o"
    }

    @Test
    fun minuteSecondTextAndReflection() {
        // 323 seconds is 5 × 60 + 23 and 3700 is 61 × 60 + 40, so minutes are not wrapped into
        // hours; a negative input comes out as zero minutes and zero seconds.
        assertEquals("5分钟23秒", TimeFormatter.formatMinuteSecond(323))
        assertEquals("61分钟40秒", TimeFormatter.formatMinuteSecond(3700))
        assertEquals("0分钟0秒", TimeFormatter.formatMinuteSecond(-5))

        // A private field is read by name when true is passed; an unknown name yields null rather
        // than an exception.
        assertEquals("s", getFieldSafe(Holder("s"), "secret", true))
        assertEquals("o", getFieldSafe(Holder("s"), "open", true))
        assertNull(getFieldSafe(Holder("s"), "missing"))
    }

    @Test
    fun abiRangeAndInterceptorExemptions() {
        // Uses the running ABI and SDK so the range check can hit exactly, with min and max both
        // equal to the current SDK, and miss, with a range that starts above it.
        val abi = Build.SUPPORTED_ABIS[0]
        val sdk = Build.VERSION.SDK_INT
        assertTrue(isAbiInRange(sdk, sdk, abi))
        assertFalse(isAbiInRange(sdk + 1, sdk + 5, abi))

        // The interceptor's fields are shared static state: with it on and no process listed the
        // ABI counts as unsupported, listing the current process exempts it, and switching the
        // interceptor off reports supported whatever the list holds.
        XEngineProxy.abiInterceptor.enabled = true
        XEngineProxy.abiInterceptor.processes = emptyList()
        assertTrue(isAbiUnsupported(sdk, sdk, abi, app))
        XEngineProxy.abiInterceptor.processes = listOfNotNull(ProcessInfo.name())
        assertFalse(isAbiUnsupported(sdk, sdk, abi, app))
        XEngineProxy.abiInterceptor.enabled = false
        assertFalse(isAbiUnsupported(sdk, sdk, abi, app))
    }

    @Test
    fun hookSwitchesFollowTogglesAndProcessLists() {
        val process = ProcessInfo.name()!!
        // The entries carry spaces around them and still match the process name, so they are
        // compared with that padding removed; a list of blanks only, or the toggle switched off,
        // leaves the hook disabled.
        Apollo.setToggle("hook_io_thread_count", true, mapOf("white_models" to " other , $process "))
        assertTrue(HookUtils.isHookIoThreadCountEnabled())
        Apollo.setToggle("hook_io_thread_count", true, mapOf("white_models" to " , "))
        assertFalse(HookUtils.isHookIoThreadCountEnabled())
        Apollo.setToggle("hook_io_thread_count", false, null)
        assertFalse(HookUtils.isHookIoThreadCountEnabled())
        assertFalse(DemoAppChecker.isDemoApp())
    }

    @Test
    fun keyboardLifecycleAndCacheLog() {
        val field = EditText(app)
        KeyboardUtil.showKeyboard(app, field)
        // Robolectric's shadow of the input method manager records whether soft input is visible,
        // which is how the show and hide calls are observed.
        val imm = shadowOf(app.getSystemService(InputMethodManager::class.java))
        assertTrue(imm.isSoftInputVisible)
        KeyboardUtil.hideKeyboard(app, field)
        assertFalse(imm.isSoftInputVisible)

        // Calling destroy moves the holder's own lifecycle straight to DESTROYED.
        val holder = LifecycleHolder()
        holder.destroy()
        assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, holder.lifecycle.currentState)

        val date = Date(0)
        // Each {} is filled in order, first with the date and then with the path, and the line is
        // logged at WARN level, where ShadowLog captures it.
        CacheLogger.create("img").warnWithDatePath("cleared {} at {}", date, "/cache/a")
        assertTrue(ShadowLog.getLogs().any { it.type == Log.WARN && it.msg == "cleared $date at /cache/a" })
    }
}
