/*
 * Maps every LogApi call onto the matching SlaveLogger logX(tag, msg, throwable) method, with one
 * forwarding call per level and overload shape. The class keeps no state of its own, so calls can
 * come in any order. The message-only and message-plus-throwable forms fix the tag to "default".
 * The tag forms pass the caller's tag straight through and always send a null throwable, so they
 * can never carry an exception.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Sends every [LogApi] call to the matching [SlaveLogger] level, using the tag "default"
 * when the caller gives none.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultSlaveLogger : SlaveLogger(), LogApi {
    /**
     * The throwable goes as null, so verbose("x") reaches the superclass exactly as verbose("x",
     * null) does.
     */
    override fun verbose(msg: String?) {
        super.logVerbose("default", msg, null)
    }

    /**
     * The throwable e is forwarded unchanged, and the tag is still fixed to "default".
     */
    override fun verbose(msg: String?, e: Throwable?) {
        super.logVerbose("default", msg, e)
    }

    /**
     * The tag goes through as given, even when it is null. "default" is only put in by the
     * overloads that have no tag parameter.
     */
    override fun v(tag: String?, msg: String?) {
        super.logVerbose(tag, msg, null)
    }

    override fun d(msg: String?) {
        super.logDebug("default", msg, null)
    }

    /**
     * The throwable form is named debug, while the message-only and tagged forms use d. All three
     * reach logDebug.
     */
    override fun debug(msg: String?, e: Throwable?) {
        super.logDebug("default", msg, e)
    }

    override fun d(tag: String?, msg: String?) {
        super.logDebug(tag, msg, null)
    }

    override fun info(msg: String?) {
        super.logInfo("default", msg, null)
    }

    override fun info(msg: String?, e: Throwable?) {
        super.logInfo("default", msg, e)
    }

    override fun i(tag: String?, msg: String?) {
        super.logInfo(tag, msg, null)
    }

    override fun warn(msg: String?) {
        super.logWarn("default", msg, null)
    }

    override fun warn(msg: String?, e: Throwable?) {
        super.logWarn("default", msg, e)
    }

    override fun w(tag: String?, msg: String?) {
        super.logWarn(tag, msg, null)
    }

    /**
     * This single-letter e is the message-only error method. It and the tagged e(tag, msg) both
     * reach logError with no throwable.
     */
    override fun e(msg: String?) {
        super.logError("default", msg, null)
    }

    /**
     * Inside this method, e is the Throwable parameter and not the method e. It is passed to
     * logError as the third argument.
     */
    override fun error(msg: String?, e: Throwable?) {
        super.logError("default", msg, e)
    }

    override fun e(tag: String?, msg: String?) {
        super.logError(tag, msg, null)
    }

    /**
     * From here on, each level uses one name for all three overloads. They differ only in the
     * static type of the second argument, so fatal("a", "b") resolves to the tagged form with tag
     * "a" and message "b".
     */
    override fun fatal(msg: String?) {
        super.logFatal("default", msg, null)
    }

    override fun fatal(msg: String?, e: Throwable?) {
        super.logFatal("default", msg, e)
    }

    /**
     * A String second argument selects this overload, so no exception can be logged at fatal level
     * with a custom tag.
     */
    override fun fatal(tag: String?, msg: String?) {
        super.logFatal(tag, msg, null)
    }

    override fun trace(msg: String?) {
        super.logTrace("default", msg, null)
    }

    override fun trace(msg: String?, e: Throwable?) {
        super.logTrace("default", msg, e)
    }

    override fun trace(tag: String?, msg: String?) {
        super.logTrace(tag, msg, null)
    }

    override fun critical(msg: String?) {
        super.logCritical("default", msg, null)
    }

    override fun critical(msg: String?, e: Throwable?) {
        super.logCritical("default", msg, e)
    }

    override fun critical(tag: String?, msg: String?) {
        super.logCritical(tag, msg, null)
    }

    override fun alert(msg: String?) {
        super.logAlert("default", msg, null)
    }

    override fun alert(msg: String?, e: Throwable?) {
        super.logAlert("default", msg, e)
    }

    override fun alert(tag: String?, msg: String?) {
        super.logAlert(tag, msg, null)
    }

    override fun notice(msg: String?) {
        super.logNotice("default", msg, null)
    }

    override fun notice(msg: String?, e: Throwable?) {
        super.logNotice("default", msg, e)
    }

    override fun notice(tag: String?, msg: String?) {
        super.logNotice(tag, msg, null)
    }

    override fun severe(msg: String?) {
        super.logSevere("default", msg, null)
    }

    override fun severe(msg: String?, e: Throwable?) {
        super.logSevere("default", msg, e)
    }

    override fun severe(tag: String?, msg: String?) {
        super.logSevere(tag, msg, null)
    }

    override fun fine(msg: String?) {
        super.logFine("default", msg, null)
    }

    override fun fine(msg: String?, e: Throwable?) {
        super.logFine("default", msg, e)
    }

    override fun fine(tag: String?, msg: String?) {
        super.logFine(tag, msg, null)
    }

    override fun config(msg: String?) {
        super.logConfig("default", msg, null)
    }

    override fun config(msg: String?, e: Throwable?) {
        super.logConfig("default", msg, e)
    }

    override fun config(tag: String?, msg: String?) {
        super.logConfig(tag, msg, null)
    }

    /**
     * The event overloads follow the same three-way split as the other levels and forward to
     * logEvent.
     */
    override fun event(msg: String?) {
        super.logEvent("default", msg, null)
    }

    override fun event(msg: String?, e: Throwable?) {
        super.logEvent("default", msg, e)
    }

    override fun event(tag: String?, msg: String?) {
        super.logEvent(tag, msg, null)
    }

    override fun audit(msg: String?) {
        super.logAudit("default", msg, null)
    }

    override fun audit(msg: String?, e: Throwable?) {
        super.logAudit("default", msg, e)
    }

    override fun audit(tag: String?, msg: String?) {
        super.logAudit(tag, msg, null)
    }

    override fun record(msg: String?) {
        super.logRecord("default", msg, null)
    }

    override fun record(msg: String?, e: Throwable?) {
        super.logRecord("default", msg, e)
    }

    override fun record(tag: String?, msg: String?) {
        super.logRecord(tag, msg, null)
    }

    override fun report(msg: String?) {
        super.logReport("default", msg, null)
    }

    override fun report(msg: String?, e: Throwable?) {
        super.logReport("default", msg, e)
    }

    override fun report(tag: String?, msg: String?) {
        super.logReport(tag, msg, null)
    }

    /**
     * The level name differs here: assertion forwards to logAssert, and this class is the only
     * link between the two names.
     */
    override fun assertion(msg: String?) {
        super.logAssert("default", msg, null)
    }

    override fun assertion(msg: String?, e: Throwable?) {
        super.logAssert("default", msg, e)
    }

    /**
     * Like every tagged overload in this class, this one forwards the caller's tag and a null
     * throwable.
     */
    override fun assertion(tag: String?, msg: String?) {
        super.logAssert(tag, msg, null)
    }
}
