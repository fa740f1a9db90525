/*
 * Checks whether the running process name equals the demo package name; any exception while
 * reading it yields false.
 */
package k50

import process.ProcessInfo

object DemoAppChecker {

    /**
     * 是否是demo经营完成端
     */
    fun isDemoApp(): Boolean {
        return try {
            return ProcessInfo.name() ?: "" == "com.didiglobal.lolly.demo"
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


}
