/*
 * Sends download log messages to a replaceable Logger held in a singleton, and sends single
 * messages as events under the "log" key.
 */
package download

import com.didichuxing.pkg.download.debug.DebugProperties
import com.didichuxing.pkg.download.log.Logger

/**
 * 下载日志上报
 */
object DownloadLog {

    const val TAG = "PkgDowloadLog"

    class DefaultLogger : Logger {

        override fun log(msg: String, throwable: Throwable?) {
            if (throwable != null) {
                DebugProperties.isApkInDebug()
            } else {
                DebugProperties.isApkInDebug()
            }
        }
    }

    var logger: Logger?=null

    fun installLogger(logger: Logger?){
        this.logger= logger ?: DefaultLogger()
    }

    /**
     * Messages are dropped until installLogger has been called; passing null there installs
     * DefaultLogger instead.
     */
    fun log(msg: String, throwable: Throwable? = null) {
        if (logger != null) {
            logger?.log(msg, throwable)
        }
    }

    fun logEvent(msg: String) {
        val builder = EventBuilder.Builder(2)
        builder.put("log",msg).send()
    }
}
