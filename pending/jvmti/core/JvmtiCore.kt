/*
 * Sets up a JVMTI agent inside the running app and exposes native calls on it. init loads the
 * native library and, on API 28 and above, briefly marks the runtime as debuggable and
 * JDWP-allowed through hackRelease, attaches the agent, then restores those flags in resetHack.
 * The boolean fields record whether the listener is attached and whether the debuggable flags are
 * currently raised, so stopListener and resetHack act only once. startListener,
 * getThreadStackTrace and loadClassList call straight into nativeLib without checking jvmTiEnable.
 */
package jvmti.core

import android.content.Context
import android.os.Build
import android.os.Debug
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import dx.Setup
import gx.StateHolder
import app.abi.AbiLog
import app.abi.isAbiInRange
import s30.ErrorStrings

object JvmtiCore {
    /**
     * True from startListener until the next stopListener; a repeated stopListener only logs.
     */
    private var tiListenerAttached: Boolean = false

    private const val LIB_NAME = "libjvmtiapm.so"
    private const val SUPPORT_ABI = "arm64-v8a"
    private const val logTag = "jvmti"
    /**
     * Set only after both native flag changes returned 0, so resetHack does nothing when
     * hackRelease threw.
     */
    private var hackActive = false
        //jvmti能力使能
    var jvmTiEnable = false

    fun stopListener() {
        if (tiListenerAttached) {
            nativeLib.attachRelease()
            tiListenerAttached = false
        } else {
            AbiLog.logger().info(logTag, "TiListener has been removed already!")
        }
    }

    fun startListener() {
        nativeLib.attachInit()
        tiListenerAttached = true
    }

    private val nativeLib = NativeLib()
    fun init(context: Context) {
        AbiLog.logger().info(logTag, "JVMTI core init start...")
        Setup.init(context)

        // When this check fails, nothing is loaded or attached and jvmTiEnable stays false.
        if (isAbiInRange(28, 34, SUPPORT_ABI)) {
            System.loadLibrary("jvmtiapm")
            attachAgent(
                LIB_NAME,
                javaClass.classLoader ?: throw NullPointerException()
            )
            jvmTiEnable = true
            StateHolder.setState(mapOf("jvmti_state" to "enable"))
        }
    }

    /**
     * android.os.Debug.attachJvmtiAgent 方法标签限制 Release 包自动改改成debug 包，以便使用jvmti
     */
    private fun hackRelease() {
        val jdwpResult = nativeLib.setJdwpAllow(true)
        // The enum ordinal is passed as a plain int to the native side, so the enum's declaration
        // order must match what the native code expects.
        val debugResult = nativeLib.setJavaDebuggable(true,
            RuntimeDebugState.KJavaDebuggableAtInit.ordinal
        )
        // A nonzero result from either call aborts with the exception and leaves hackActive false.
        if (jdwpResult != 0 || debugResult != 0) {
            throw JvmTiEnvFailException(
                ErrorStrings.first(),
                ErrorStrings.second(),
                ErrorStrings.third(),
                ErrorStrings.fourth()
            )
        } else {
            hackActive = true
            AbiLog.logger().info(logTag, "hackRelease")
        }
    }

    private fun resetHack() {
        if (hackActive) {
            nativeLib.setJdwpAllow(false)
            nativeLib.setJavaDebuggable(
                false,
                RuntimeDebugState.KNonJavaDebuggable.ordinal
            )
            hackActive = false
            AbiLog.logger().info(logTag, "resetHack")
        }
    }

    private fun attachAgent(libName: String, classLoader: ClassLoader) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 9.0
            AbiLog.logger().info(logTag, "package Release need hack")
            // hackRelease must come first, because the attach is refused unless the app is
            // debuggable. If hackRelease throws, the attach is skipped and init stops before
            // setting jvmTiEnable. If the attach throws, resetHack still runs.
            hackRelease()
            try {
                Debug.attachJvmtiAgent(libName, null, classLoader) // 加载 Agent
            } finally {
                resetHack()
            }
        } else {
            AbiLog.logger().warn(logTag, "The current system version does not support jvmti! Do nothing...")
        }
    }

    /**
     * maxCount is passed through unchanged; the returned text is logged in full before being
     * returned.
     */
    fun getThreadStackTrace(thread: Thread, maxCount: Int): String {
        val stackTrace = nativeLib.getStackTrace(thread, maxCount)
        AbiLog.logger().info(logTag, "getStackTrace\r\n$stackTrace")
        return stackTrace
    }

    fun loadClassList(list: List<String>) {
        nativeLib.getLoadedClasses(list)
    }
}
