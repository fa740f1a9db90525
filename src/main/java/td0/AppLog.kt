/*
 * Forwards tagged debug, info, warn and error lines to the shared delegating logger; warn and
 * error pass no throwable. JvmStatic lets Java call these as static methods.
 */
package td0

import com.didi.sdk.foundation.logger.DelegatingLogger

/** Tagged lines in the app's log. */
object AppLog {
    @JvmStatic
    fun debug(tag: String, msg: String) = DelegatingLogger.getInstance().debugTagged(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = DelegatingLogger.getInstance().infoTagged(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String) = DelegatingLogger.getInstance().warnTaggedThrowable(tag, msg, null)

    @JvmStatic
    fun error(tag: String, msg: String) = DelegatingLogger.getInstance().errorTaggedThrowable(tag, msg, null)
}
