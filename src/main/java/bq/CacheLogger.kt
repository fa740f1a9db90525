/*
 * Routes the Logger interface onto AppLog, prefixing every message with a fixed tag plus the
 * caller's tag. Exceptions and throwables are appended as text after "Exception:" or "Throwable:",
 * and the placeholder methods fill "{}" by plain string replacement before warning.
 */
package bq

import java.util.Date
import annotations.ExportedApi
import td0.AppLog

class CacheLogger(tag: String) : Logger {

    /**
     * The same combined tag is used for every level, e.g. tag "player" gives the fixed prefix
     * followed by "player".
     */
    private var logTag = "\u89c6\u9891\u7f13\u5b58-" + tag

    override fun debug(msg: String) {
        AppLog.debug(logTag, msg)
    }

    override fun error(msg: String) {
        AppLog.error(logTag, msg)
    }

    override fun error(msg: String, e: Exception) {
        AppLog.error(logTag, "$msg Exception:$e")
    }

    override fun warn(msg: String, e: Exception) {
        AppLog.warn(logTag, "$msg Exception:$e")
    }

    override fun error(msg: String, e: Throwable) {
        AppLog.error(logTag, "$msg Throwable:$e")
    }

    override fun warnWithArg(msg: String, add: String) {
        // replace swaps every "{}", e.g. "a {} b {}" with "x" gives "a x b x".
        val message = msg.replace("{}", add)
        AppLog.warn(logTag, message)
    }

    override fun warn(msg: String) {
        AppLog.warn(logTag, msg)
    }

    // The first "{}" is filled with the date and the second with the path.
    override fun warnWithDatePath(msg: String, date: Date, path: String) {
        val message = msg.replaceFirst("{}", date.toString())
        AppLog.warn(logTag, message.replaceFirst("{}", path))
    }

    override fun info(msg: String) {
        AppLog.info(logTag, msg)
    }

    companion object {
        @ExportedApi
        @JvmStatic
        fun create(tag: String) = CacheLogger(tag)
    }
}
