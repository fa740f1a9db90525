/*
 * UltronInitializer's start reports "tech_ultron_init" through it, with async as 1 or 0.
 */
package com.didi.tools.ultron.loader

/** Hears the loader's report events. */
interface ResultReportListener {
    fun onReport(eventId: String, map: Map<String, Any>)
}
