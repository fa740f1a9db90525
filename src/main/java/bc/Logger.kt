package bc

import com.didi.sdk.foundation.logger.DelegatingLogger

/** The web module's log. */
object Logger {
    @JvmStatic
    fun info(tag: String, msg: String) = DelegatingLogger.getInstance().infoTagged(tag, msg)
}
