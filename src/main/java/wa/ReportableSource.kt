/*
 * Lets a web report source be switched on, enabled and allowed to report.
 */
package wa

/** A source of web reports that can be switched on and off. */
interface ReportableSource {
    fun setReport(report: Boolean)
    fun getTag(): Any?
    fun setEnabled(enabled: Boolean)
    fun setAllowReporting(allowReporting: Boolean)
}
