/*
 * Turns each event into a LogReportParams and uploads it through a LogUploadClient bound to the
 * report domain. The constructor caches identity fields (greatId, token, appKey) and reads device
 * data once: model, OS version, app version, user agent and device ID. send copies these cached
 * values into a new params object per event and reads the brand fresh each time. Params are
 * serialized as the event detail. report and reportCode are wrappers that end in send.
 * ReportManager holds one instance and calls send directly.
 */
package z1;

import android.content.Context;

import com.didi.greatwall.frame.report.LogReportParams;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.dfbasesdk.logupload2.LogUploadClient;

import util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import device.DeviceUtil;

public class Reporter {

    public final Context context;
    public String token;
    public final String greatId;
    public final String appKey;
    public final LogUploadClient reportClient;
    public String model;
    public String osVersion;
    public String appVersion;
    public String userAgent;
    public String deviceId;

    public Reporter(Context context, String token, String greatId, String appKey, String reportDomain) {
        this.context = context;
        this.token = token;
        this.greatId = greatId;
        this.appKey = appKey;
        this.reportClient = new LogUploadClient(reportDomain);
        reportClient.setDomain(reportDomain, false);
        // The lookups run in order, so one that throws leaves it and all later fields null; the
        // exception is printed, not rethrown.
        try {
            model = DeviceUtil.getModel();
            osVersion = "Android " + DeviceUtil.getOsVersion(context);
            appVersion = DeviceUtil.getAppVersion(context);
            // Yields "Android/<os version> <app name>/<app version>", where osVersion above adds
            // only the "Android " prefix.
            userAgent = String.format("Android/%s %s/%s", DeviceUtil.getOsVersion(context), DeviceUtil.getAppName(context), appVersion);
            deviceId = SystemUtil.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件
     */
    public void report(String eventId) {
        report(eventId, null);
    }

    public void report(String eventId, Map<String, Object> params) {
        send(eventId, params, null);
    }

    public void send(String eventId,
                     Map<String, Object> params, Map<String, Object> tag) {
        LogReportParams logReportParams = new LogReportParams();
        logReportParams.greatId = greatId;
        logReportParams.token = token;
        logReportParams.eventId = eventId;
        // The SDK version is a fixed literal, not read from configuration.
        logReportParams.sdkVersion = "2.0.8.37";
        logReportParams.clientOS = osVersion;
        logReportParams.appVersion = appVersion;
        logReportParams.model = model;
        logReportParams.userAgent = userAgent;
        logReportParams.ddfp = deviceId;
        // Unlike the cached device fields, brand is looked up on every send.
        logReportParams.brand = DeviceUtil.getBrand();

        // A null params map becomes an empty JSON object, so eventDetail is never null.
        if (params != null) {
            logReportParams.eventDetail = JsonUtil.toJson(params);
        } else {
            logReportParams.eventDetail = "{}";
        }

        if (reportClient != null) {
            reportClient.upload(logReportParams);
        }
    }

    /**
     * 带错误码上报
     */
    public void reportCode(String eventId, int code) {
        // For example, reportCode("3", 7) uploads eventDetail as the JSON of {"code": 7}.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        report(eventId, map);
    }
}
