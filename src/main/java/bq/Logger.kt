/*
 * Log levels from debug to error; some warn and error overloads also take an exception or
 * throwable, an extra string, or a date and path.
 */
package bq

/** The video cache's log. */
interface Logger {
    fun debug(msg: String)

    fun info(msg: String)

    fun warn(msg: String)

    fun warn(msg: String, e: Exception)

    fun warnWithArg(msg: String, add: String)

    fun warnWithDatePath(msg: String, date: java.util.Date, path: String)

    fun error(msg: String)

    fun error(msg: String, e: Exception)

    fun error(msg: String, e: Throwable)
}
