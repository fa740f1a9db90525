/*
 * Provides one process-wide logger that hands every LogApi call straight to a single underlying
 * LogApi held in slave. The only instance is built lazily by the nested Holder object and reached
 * through getInstance. Setup goes through initLogger, which rejects a config without a context
 * before forwarding it via applyConfig. Every other override passes its arguments unchanged to the
 * same-named method on slave, adding no filtering, formatting or state of its own. Because the
 * delegate is fixed at construction, swapping the logging back end means changing the default
 * constructor argument, not calling a setter.
 */
package com.didi.sdk.foundation.logger

import annotations.ExportedApi
import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * The constructor is private, so Holder is the only place an instance is created, and slave always
 * takes its default DefaultLogger value. The field is a val, so the delegate can never be replaced
 * after construction.
 */
class DelegatingLogger private constructor(private val slave: LogApi = DefaultLogger())
    : LogApi {

    companion object {
        @ExportedApi
        @JvmStatic
        fun getInstance(): DelegatingLogger {
            return Holder.instance
        }

        /**
         * Holder is not initialised until getInstance first touches it. The JVM runs class
         * initialisation once and under its own lock, so the logger is created lazily and
         * concurrent first calls still see one instance without explicit synchronisation.
         */
        private object Holder {
            /**
             * This is the only call to the private constructor, so exactly one DelegatingLogger
             * exists per class loader.
             */
            val instance: DelegatingLogger = DelegatingLogger()
        }
    }

    /**
     * Performs no check of its own and forwards config as is. Callers that want the null-context
     * guard must use initLogger instead.
     */
    override fun applyConfig(config: LogConfig) {
        slave.applyConfig(config)
    }

    override fun assertTagged(tag: String?, msg: String?, throwable: Throwable?) {
        slave.assertTagged(tag, msg, throwable)
    }

    override fun debugTagged(tag: String?, msg: String?) {
        slave.debugTagged(tag, msg)
    }

    /**
     * Intended entry point for setup; the guard runs before anything reaches slave. If
     * config.context is null, the NullPointerException carrying the given message is thrown and
     * slave.applyConfig is never called, so the delegate is never left half-configured.
     */
    fun initLogger(config: LogConfig) {
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        // Calls this class's own applyConfig rather than slave directly. Any change to applyConfig
        // therefore also affects initLogger.
        applyConfig(config)
    }

    /**
     * Like the other one-argument Default methods, this takes only a message and passes a possibly
     * null msg through unchanged. Any handling of null is left to slave.
     */
    override fun printDefault(msg: String?) {
        slave.printDefault(msg)
    }

    override fun debugDefault(msg: String?) {
        slave.debugDefault(msg)
    }

    /**
     * The Tagged plus throwable variants pass all three nullable arguments in their original
     * order. Swapping tag and msg here would silently mislabel output rather than fail.
     */
    override fun verboseTagged(tag: String?, msg: String?, throwable: Throwable?) {
        slave.verboseTagged(tag, msg, throwable)
    }

    override fun infoTagged(tag: String?, msg: String?) {
        slave.infoTagged(tag, msg)
    }

    override fun warnThrowable(msg: String?, throwable: Throwable?) {
        slave.warnThrowable(msg, throwable)
    }

    override fun traceDefault(msg: String?) {
        slave.traceDefault(msg)
    }

    /**
     * Forwards clear with no arguments. Whatever the delegate discards is decided entirely by
     * slave, and this class keeps nothing of its own to reset.
     */
    override fun clear() {
        slave.clear()
    }

    override fun fatalDefault(msg: String?) {
        slave.fatalDefault(msg)
    }

    override fun verboseThrowable(msg: String?, throwable: Throwable?) {
        slave.verboseThrowable(msg, throwable)
    }

    override fun traceTagged(tag: String?, msg: String?) {
        slave.traceTagged(tag, msg)
    }

    override fun infoTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.infoTaggedThrowable(tag, msg, throwable)
    }

    override fun traceTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.traceTaggedThrowable(tag, msg, throwable)
    }

    override fun progressTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.progressTaggedThrowable(tag, msg, throwable)
    }

    override fun severeThrowable(msg: String?, throwable: Throwable?) {
        slave.severeThrowable(msg, throwable)
    }

    override fun stateTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.stateTaggedThrowable(tag, msg, throwable)
    }

    override fun infoDefault(msg: String?) {
        slave.infoDefault(msg)
    }

    override fun warnTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.warnTaggedThrowable(tag, msg, throwable)
    }

    override fun progressTagged(tag: String?, msg: String?) {
        slave.progressTagged(tag, msg)
    }

    override fun cautionTagged(tag: String?, msg: String?) {
        slave.cautionTagged(tag, msg)
    }

    override fun hintThrowable(msg: String?, throwable: Throwable?) {
        slave.hintThrowable(msg, throwable)
    }

    override fun severeTagged(tag: String?, msg: String?) {
        slave.severeTagged(tag, msg)
    }

    override fun detailTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.detailTaggedThrowable(tag, msg, throwable)
    }

    override fun fatalTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.fatalTaggedThrowable(tag, msg, throwable)
    }

    override fun noticeTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.noticeTaggedThrowable(tag, msg, throwable)
    }

    override fun alertTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.alertTaggedThrowable(tag, msg, throwable)
    }

    override fun hintDefault(msg: String?) {
        slave.hintDefault(msg)
    }

    override fun warnDefault(msg: String?) {
        slave.warnDefault(msg)
    }

    override fun progressDefault(msg: String?) {
        slave.progressDefault(msg)
    }

    /**
     * The Throwable variants without a tag pass msg and throwable in that order. A null throwable
     * is not replaced or checked here.
     */
    override fun logThrowable(msg: String?, throwable: Throwable?) {
        slave.logThrowable(msg, throwable)
    }

    override fun logTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.logTaggedThrowable(tag, msg, throwable)
    }

    override fun writeThrowable(msg: String?, throwable: Throwable?) {
        slave.writeThrowable(msg, throwable)
    }

    override fun alertDefault(msg: String?) {
        slave.alertDefault(msg)
    }

    override fun emergencyDefault(msg: String?) {
        slave.emergencyDefault(msg)
    }

    override fun noticeThrowable(msg: String?, throwable: Throwable?) {
        slave.noticeThrowable(msg, throwable)
    }

    override fun writeTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.writeTaggedThrowable(tag, msg, throwable)
    }

    override fun alertTagged(tag: String?, msg: String?) {
        slave.alertTagged(tag, msg)
    }

    override fun emergencyTagged(tag: String?, msg: String?) {
        slave.emergencyTagged(tag, msg)
    }

    override fun severeDefault(msg: String?) {
        slave.severeDefault(msg)
    }

    override fun cautionDefault(msg: String?) {
        slave.cautionDefault(msg)
    }

    override fun alertThrowable(msg: String?, throwable: Throwable?) {
        slave.alertThrowable(msg, throwable)
    }

    override fun fatalThrowable(msg: String?, throwable: Throwable?) {
        slave.fatalThrowable(msg, throwable)
    }

    override fun debugTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.debugTaggedThrowable(tag, msg, throwable)
    }

    override fun noticeDefault(msg: String?) {
        slave.noticeDefault(msg)
    }

    override fun cautionThrowable(msg: String?, throwable: Throwable?) {
        slave.cautionThrowable(msg, throwable)
    }

    override fun detailThrowable(msg: String?, throwable: Throwable?) {
        slave.detailThrowable(msg, throwable)
    }

    override fun emitDefault(msg: String?) {
        slave.emitDefault(msg)
    }

    override fun logDefault(msg: String?) {
        slave.logDefault(msg)
    }

    override fun noticeTagged(tag: String?, msg: String?) {
        slave.noticeTagged(tag, msg)
    }

    override fun printTagged(tag: String?, msg: String?) {
        slave.printTagged(tag, msg)
    }

    override fun debugThrowable(msg: String?, throwable: Throwable?) {
        slave.debugThrowable(msg, throwable)
    }

    override fun stateThrowable(msg: String?, throwable: Throwable?) {
        slave.stateThrowable(msg, throwable)
    }

    override fun infoThrowable(msg: String?, throwable: Throwable?) {
        slave.infoThrowable(msg, throwable)
    }

    override fun logTagged(tag: String?, msg: String?) {
        slave.logTagged(tag, msg)
    }

    override fun errorTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.errorTaggedThrowable(tag, msg, throwable)
    }

    /**
     * Forwarded like the other TaggedThrowable methods. No level mapping happens in this class, so
     * the severity a call ends up at depends solely on the same-named slave method.
     */
    override fun wtfTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.wtfTaggedThrowable(tag, msg, throwable)
    }

    override fun writeTagged(tag: String?, msg: String?) {
        slave.writeTagged(tag, msg)
    }

    override fun stateDefault(msg: String?) {
        slave.stateDefault(msg)
    }

    override fun verboseDefault(msg: String?) {
        slave.verboseDefault(msg)
    }

    override fun cautionTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.cautionTaggedThrowable(tag, msg, throwable)
    }

    override fun progressThrowable(msg: String?, throwable: Throwable?) {
        slave.progressThrowable(msg, throwable)
    }

    override fun traceThrowable(msg: String?, throwable: Throwable?) {
        slave.traceThrowable(msg, throwable)
    }

    override fun emitTagged(tag: String?, msg: String?) {
        slave.emitTagged(tag, msg)
    }

    /**
     * The two-argument Tagged methods forward tag before msg. A call made before initLogger still
     * reaches slave, because nothing here records whether setup has run.
     */
    override fun flushTagged(tag: String?, msg: String?) {
        slave.flushTagged(tag, msg)
    }

    override fun emergencyThrowable(msg: String?, throwable: Throwable?) {
        slave.emergencyThrowable(msg, throwable)
    }

    override fun detailTagged(tag: String?, msg: String?) {
        slave.detailTagged(tag, msg)
    }

    override fun hintTagged(tag: String?, msg: String?) {
        slave.hintTagged(tag, msg)
    }

    override fun wtfThrowable(msg: String?, throwable: Throwable?) {
        slave.wtfThrowable(msg, throwable)
    }

    override fun stateTagged(tag: String?, msg: String?) {
        slave.stateTagged(tag, msg)
    }

    override fun errorDefault(msg: String?) {
        slave.errorDefault(msg)
    }

    override fun emitTaggedThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        slave.emitTaggedThrowable(tag, msg, throwable)
    }

    /**
     * Last of the pass-through overrides. A new LogApi method needs a matching override that calls
     * slave, or, if the interface supplies no default body, this class stops compiling.
     */
    override fun fatalTagged(tag: String?, msg: String?) {
        slave.fatalTagged(tag, msg)
    }
}
