/*
 * Callback with one hook for a report that succeeds and one for a report that fails.
 */
package keyreport;

public interface ReportCallback {
    void onReportSuccess();

    void onReportFailure();
}
