/*
 * Every LogApi method funnels into one private write, which picks an Android priority, appends the
 * throwable's stack trace to the message and prints through Log.println. One volatile flag gates
 * VERBOSE and DEBUG. applyConfig copies that flag from the config, and clear sets it back to true,
 * so before any config arrives every level is written. The many overrides differ only in the
 * priority they pass and in whether they pass a tag and a throwable. Methods without a tag pass
 * null, which write replaces with the default tag.
 */
package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig

/**
 * Writes each [LogApi] level to the Android log under the tag "default" when none is given.
 * Below INFO it writes only while the applied config is a debug one.
 */
class DefaultLogger : LogApi {
    /**
     * Volatile because applyConfig may run on one thread while any other thread logs. It starts
     * true, so messages logged before a config arrives are kept.
     */
    @Volatile
    private var debug = true

    private fun write(priority: Int, tag: String?, msg: String?, throwable: Throwable?) {
        // Android priorities rise from VERBOSE 2 through DEBUG 3, INFO 4, WARN 5 and ERROR 6 to
        // ASSERT 7. With debug false only the first two are dropped: traceDefault is silent while
        // infoDefault still prints.
        if (priority < Log.INFO && !debug) return
        // A null msg becomes the text "null". With a throwable it becomes "null", a newline, then
        // the stack trace.
        val text = if (throwable == null) msg.toString() else msg + '\n' + Log.getStackTraceString(throwable)
        // The whole text, trace included, goes out as one println call under the given tag or the
        // default one.
        Log.println(priority, tag ?: DEFAULT_LOG_TAG, text)
    }

    /**
     * Only isDebug is read from the config, and a later call overrides an earlier one.
     */
    override fun applyConfig(config: LogConfig) {
        debug = config.isDebug
    }

    /**
     * Returns to the state before any config, in which all levels print.
     */
    override fun clear() {
        debug = true
    }

    /**
     * The fatal, emergency and wtf variants write at ASSERT like this one, the highest priority,
     * so they always print.
     */
    override fun assertTagged(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ASSERT, tag, msg, throwable)

    override fun debugTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    /**
     * The print, log, write, emit, flush, progress and state variants all write at DEBUG, so they
     * vanish once a non-debug config is applied.
     */
    override fun printDefault(msg: String?) = write(Log.DEBUG, null, msg, null)

    override fun debugDefault(msg: String?) = write(Log.DEBUG, null, msg, null)

    override fun verboseTagged(tag: String?, msg: String?, throwable: Throwable?) = write(Log.VERBOSE, tag, msg, throwable)

    override fun infoTagged(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    override fun warnThrowable(msg: String?, throwable: Throwable?) = write(Log.WARN, null, msg, throwable)

    /**
     * The trace, hint and detail variants write at VERBOSE, one of the two levels a non-debug
     * config drops.
     */
    override fun traceDefault(msg: String?) = write(Log.VERBOSE, null, msg, null)

    override fun fatalDefault(msg: String?) = write(Log.ASSERT, null, msg, null)

    override fun verboseThrowable(msg: String?, throwable: Throwable?) = write(Log.VERBOSE, null, msg, throwable)

    override fun traceTagged(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)

    override fun infoTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    override fun traceTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.VERBOSE, tag, msg, throwable)

    override fun progressTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    /**
     * The severe and alert variants write at ERROR, the same as the error ones.
     */
    override fun severeThrowable(msg: String?, throwable: Throwable?) = write(Log.ERROR, null, msg, throwable)

    override fun stateTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    /**
     * The notice variants share INFO with the info ones, so they print whatever the config.
     */
    override fun infoDefault(msg: String?) = write(Log.INFO, null, msg, null)

    override fun warnTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.WARN, tag, msg, throwable)

    override fun progressTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    /**
     * The caution variants write at WARN.
     */
    override fun cautionTagged(tag: String?, msg: String?) = write(Log.WARN, tag, msg, null)

    override fun hintThrowable(msg: String?, throwable: Throwable?) = write(Log.VERBOSE, null, msg, throwable)

    override fun severeTagged(tag: String?, msg: String?) = write(Log.ERROR, tag, msg, null)

    override fun detailTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.VERBOSE, tag, msg, throwable)

    override fun fatalTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ASSERT, tag, msg, throwable)

    override fun noticeTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    override fun alertTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ERROR, tag, msg, throwable)

    override fun hintDefault(msg: String?) = write(Log.VERBOSE, null, msg, null)

    override fun warnDefault(msg: String?) = write(Log.WARN, null, msg, null)

    override fun progressDefault(msg: String?) = write(Log.DEBUG, null, msg, null)

    /**
     * Throwable variants keep the priority of their plain forms; the stack trace only lengthens
     * the text.
     */
    override fun logThrowable(msg: String?, throwable: Throwable?) = write(Log.DEBUG, null, msg, throwable)

    override fun logTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    override fun writeThrowable(msg: String?, throwable: Throwable?) = write(Log.DEBUG, null, msg, throwable)

    override fun alertDefault(msg: String?) = write(Log.ERROR, null, msg, null)

    override fun emergencyDefault(msg: String?) = write(Log.ASSERT, null, msg, null)

    override fun noticeThrowable(msg: String?, throwable: Throwable?) = write(Log.INFO, null, msg, throwable)

    override fun writeTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    override fun alertTagged(tag: String?, msg: String?) = write(Log.ERROR, tag, msg, null)

    override fun emergencyTagged(tag: String?, msg: String?) = write(Log.ASSERT, tag, msg, null)

    override fun severeDefault(msg: String?) = write(Log.ERROR, null, msg, null)

    override fun cautionDefault(msg: String?) = write(Log.WARN, null, msg, null)

    override fun alertThrowable(msg: String?, throwable: Throwable?) = write(Log.ERROR, null, msg, throwable)

    override fun fatalThrowable(msg: String?, throwable: Throwable?) = write(Log.ASSERT, null, msg, throwable)

    override fun debugTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    override fun noticeDefault(msg: String?) = write(Log.INFO, null, msg, null)

    override fun cautionThrowable(msg: String?, throwable: Throwable?) = write(Log.WARN, null, msg, throwable)

    override fun detailThrowable(msg: String?, throwable: Throwable?) = write(Log.VERBOSE, null, msg, throwable)

    override fun emitDefault(msg: String?) = write(Log.DEBUG, null, msg, null)

    override fun logDefault(msg: String?) = write(Log.DEBUG, null, msg, null)

    override fun noticeTagged(tag: String?, msg: String?) = write(Log.INFO, tag, msg, null)

    override fun printTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    override fun debugThrowable(msg: String?, throwable: Throwable?) = write(Log.DEBUG, null, msg, throwable)

    override fun stateThrowable(msg: String?, throwable: Throwable?) = write(Log.DEBUG, null, msg, throwable)

    override fun infoThrowable(msg: String?, throwable: Throwable?) = write(Log.INFO, null, msg, throwable)

    override fun logTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    override fun errorTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ERROR, tag, msg, throwable)

    /**
     * This goes through Log.println rather than Log.wtf, so it only writes an ASSERT line.
     */
    override fun wtfTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ASSERT, tag, msg, throwable)

    override fun writeTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    override fun stateDefault(msg: String?) = write(Log.DEBUG, null, msg, null)

    override fun verboseDefault(msg: String?) = write(Log.VERBOSE, null, msg, null)

    override fun cautionTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.WARN, tag, msg, throwable)

    override fun progressThrowable(msg: String?, throwable: Throwable?) = write(Log.DEBUG, null, msg, throwable)

    override fun traceThrowable(msg: String?, throwable: Throwable?) = write(Log.VERBOSE, null, msg, throwable)

    override fun emitTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    /**
     * Nothing is buffered here, so this writes at once like the others.
     */
    override fun flushTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    override fun emergencyThrowable(msg: String?, throwable: Throwable?) = write(Log.ASSERT, null, msg, throwable)

    override fun detailTagged(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)

    override fun hintTagged(tag: String?, msg: String?) = write(Log.VERBOSE, tag, msg, null)

    override fun wtfThrowable(msg: String?, throwable: Throwable?) = write(Log.ASSERT, null, msg, throwable)

    override fun stateTagged(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg, null)

    override fun errorDefault(msg: String?) = write(Log.ERROR, null, msg, null)

    override fun emitTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    override fun fatalTagged(tag: String?, msg: String?) = write(Log.ASSERT, tag, msg, null)
}
