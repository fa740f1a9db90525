/*
 * Sends info and error lines to the shared logger under the fixed tag "SpeechRes".
 */
package rescommon

import com.didi.sdk.business.api.Logger

/** The speech resources' log. */
object ResLogger {
    fun info(msg: String) = Logger.getInstance().info("SpeechRes", msg)

    fun error(msg: String) = Logger.getInstance().errorWithTag("SpeechRes", msg, null)
}
