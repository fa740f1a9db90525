/*
 * Reads both settings from ApolloToggles on every call. The interval comes from the poll_interval
 * parameter of the same toggle, with 30 passed as its default.
 */
package com.peltelin.driver.other.recoverreport

import iw.ApolloToggles

/** Whether the app reports how it was killed while serving (toggle "hh_recover_report"), and how often it stamps the time. */
object RecoverReportConfig {
    fun isEnabled(): Boolean = ApolloToggles.isSwitchOn("hh_recover_report")

    fun pollIntervalSeconds(): Int = ApolloToggles.getParam("hh_recover_report", "poll_interval", 30)
}
