/*
 * Every message goes to DelegatingLogger at error level, whatever it reports.
 */
package k50

import com.didi.sdk.foundation.logger.DelegatingLogger

/** The DNS sender's log. */
object AppLogger {
    fun log(tag: String, msg: String, throwable: Throwable?) =
        DelegatingLogger.getInstance().errorTaggedThrowable(tag, msg, throwable)
}
