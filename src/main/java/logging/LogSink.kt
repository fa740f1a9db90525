/*
 * An abstract sink whose subclasses write the five levels. Each call takes a tag, the text and
 * zero or more throwables, any of which may be null.
 */
package logging

/** Where a library's log lines go; [level] is the lowest android.util.Log priority written. */
abstract class LogSink(val level: Int) {
    abstract fun error(tag: String, content: String, vararg es: Throwable?)

    abstract fun warn(tag: String, content: String, vararg es: Throwable?)

    abstract fun info(tag: String, content: String, vararg es: Throwable?)

    abstract fun verbose(tag: String, content: String, vararg es: Throwable?)

    abstract fun debug(tag: String, content: String, vararg es: Throwable?)
}
