/*
 * Decides whether three hooks may run, using Apollo toggles that are queried again on each call.
 * Every check first returns false when its toggle does not allow. It then reads a comma-separated
 * parameter from the toggle experiment and compares the entries with the current process name. The
 * IO thread-count hook uses the list as an allow list. The thread-count check and the
 * suspend-abort hook use it as a deny list.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.Apollo
import process.ProcessInfo

class HookUtils {

    companion object {

        // Enabled only for the listed models; an empty list enables it everywhere
        @JvmStatic
        fun isHookIoThreadCountEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT, false)
            // When allow() is false, the list parameter is never read.
            if (!toggle.allow()) {
                return false
            }
            val string = toggle.experiment.getString(WHITE_MODELS, "")
            if (TextUtils.isEmpty(string)) {
                return true
            }

            // Entries are compared exactly with this process name after trimming.
            val currentProcessName = ProcessInfo.name()
            // Blank entries are dropped and the rest are trimmed, so "a, ,b " yields a and b; any
            // exact match returns true.
            return string.split(",")
                .filterTo(ArrayList()) {
                    !TextUtils.isEmpty(
                        it.trim()
                    )
                }
                .map { it.trim() }
                .any { TextUtils.equals(it, currentProcessName) }
        }

        // Disabled for the listed models; an empty list enables it everywhere
        @JvmStatic
        fun isHookIoThreadCountCheckEnabled(): Boolean {
            val toggle = Apollo.getToggle(HOOK_IO_THREAD_COUNT_CHECK, false)
            if (!toggle.allow()) {
                return false
            }
            val string = toggle.experiment.getString(BLACK_MODELS, "")
            if (TextUtils.isEmpty(string)) {
                return true
            }

            val currentProcessName = ProcessInfo.name()
            // Returns true only if no entry equals the process name. A value made only of commas
            // leaves no entries, and all() over none gives true.
            return string.split(",")
                .filterTo(ArrayList()) {
                    !TextUtils.isEmpty(
                        it.trim()
                    )
                }
                .map { it.trim() }
                .all { !TextUtils.equals(it, currentProcessName) }
        }

        // Disabled for the listed models; an empty list enables it everywhere
        @JvmStatic
        fun isThreadSuspendAbortHookEnabled(): Boolean {
            val toggle = Apollo.getToggle(THREAD_SUSPEND_ABORT_HOOK, false)
            if (!toggle.allow()) {
                return false
            }
            val string = toggle.experiment.getString(BLACK_MODELS, "")
            if (TextUtils.isEmpty(string)) {
                return true
            }

            val currentProcessName = ProcessInfo.name()
            // A process named in the list turns this hook off.
            return string.split(",")
                .filterTo(ArrayList()) {
                    !TextUtils.isEmpty(
                        it.trim()
                    )
                }
                .map { it.trim() }
                .all { !TextUtils.equals(it, currentProcessName) }
        }

        /**
         * These are the toggle names for the three checks. The two list keys name experiment
         * parameters.
         */
        private const val HOOK_IO_THREAD_COUNT = "hook_io_thread_count"
        private const val HOOK_IO_THREAD_COUNT_CHECK = "hook_io_thread_count_check"
        private const val THREAD_SUSPEND_ABORT_HOOK = "thread_suspend_abort_hook"
        private const val BLACK_MODELS = "black_models"
        private const val WHITE_MODELS = "white_models"

    }

}
