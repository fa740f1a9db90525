/*
 * Formats the message with String.format before logging it at debug level under the tag.
 */
package td0

import com.didi.sdk.foundation.logger.DelegatingLogger

/** Formatted debug lines in the app's log. */
object LogUtils {
    @JvmStatic
    fun log(tag: String, format: String, vararg args: Any?) = DelegatingLogger.getInstance().debugTagged(tag, String.format(format, *args))
}
