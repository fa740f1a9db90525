/*
 * Forwards the web module's log lines to DelegatingLogger: tagged or default info lines, and
 * tagged debug lines, all static for Java callers.
 */
package bc

import com.didi.sdk.foundation.logger.DelegatingLogger

/** The web module's log. */
object Logger {
    @JvmStatic
    fun info(tag: String, msg: String) = DelegatingLogger.getInstance().infoTagged(tag, msg)

    @JvmStatic
    fun info(msg: String) = DelegatingLogger.getInstance().infoDefault(msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = DelegatingLogger.getInstance().debugTagged(tag, msg)
}
