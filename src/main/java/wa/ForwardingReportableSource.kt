/*
 * Wraps a ReportableSource and passes each of its four calls, unchanged, to the delegate given at
 * construction, returning the delegate's tag as is.
 */
package wa

class ForwardingReportableSource(private val delegate: ReportableSource) : ReportableSource {
    override fun setReport(report: Boolean) {
        delegate.setReport(report)
    }

    override fun getTag(): Any? {
        return delegate.getTag()
    }

    override fun setEnabled(enabled: Boolean) {
        delegate.setEnabled(enabled)
    }

    override fun setAllowReporting(allowReporting: Boolean) {
        delegate.setAllowReporting(allowReporting)
    }
}
