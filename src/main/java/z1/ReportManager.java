/*
 * Process-wide event reporting entry point: init builds a Reporter from the InitParams token,
 * greatId and appKey plus the configured report domain, then sends the start event. Every report
 * overload funnels into the three-argument form, which hands eventId, params and tag to
 * Reporter.send. Until init has run, reporter is null: the assertion fires and nothing is sent.
 */
package z1;

import android.content.Context;
import android.util.Log;

import util.Asserts;

import java.util.HashMap;
import java.util.Map;

import bootstrap.ContextInitializer;
import config.DomainConfig;
import params.InitParams;

public class ReportManager {

    /**
     * The nested holder class is initialized by the JVM once, on the first getInstance call, so
     * the instance is created lazily.
     */
    public static final class Holder {
        public static final ReportManager INSTANCE = new ReportManager();
    }

    public static ReportManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Stays null until init, and each later init call replaces it.
     */
    public Reporter reporter;

    /**
     * 上报事件
     */
    public void report(String eventId) {
        report(eventId, null, null);
    }

    public void report(String eventId, Map<String, Object> params) {
        report(eventId, params, null);
    }

    public void report(String eventId, Map<String, Object> params, Map<String, Object> tag) {
        // If Asserts.check does not throw, the null check below still skips the send rather than
        // failing.
        Asserts.check(reporter != null, "logReporter==null!!!");
        if (reporter != null) {
            reporter.send(eventId, params, tag);
        }
    }

    /**
     * 带错误码上报
     */
    public void reportCode(String eventId, int code) {
        // For example, reportCode("2", 5) reports event "2" with params {"code": 5}.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        report(eventId, map);
    }

    /**
     * 上报异常
     */
    public void reportException(Exception e) {
        Map<String, Object> map = new HashMap<>();
        // getMessage can be null, which HashMap stores as a null value.
        map.put("desc", e.getMessage());
        map.put("st", Log.getStackTraceString(e));
        // The message and stack trace go in the params map.
        report(EventCodes.EVENT_CODE_MINUS_110, map);
    }

    public void init(Context context, InitParams config) {
        ContextInitializer.init(context);
        reporter = new Reporter(context, config.getToken(), config.getGreatId(), config.getAppKey(), DomainConfig.getReportDomain());
        // Sent only after reporter is assigned, so the report call passes the null check.
        reportStart();
    }

    public final void reportStart() {
        report(EventCodes.EVENT_CODE_1);
    }
}
