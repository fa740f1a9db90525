/*
 * Per-request statistics holder that travels with an OkHttp `Request` as its tag under the key
 * `CallStats.class`. The static lookups read that tag from a Retrofit call, an interceptor chain
 * or an OkHttp call, and return null when no tag is attached. Timing fields are filled in by
 * setters and by `recordEnd`, and the getters turn them into durations. Summary and timing getters
 * prefer `transCall` once it reports ready and otherwise fall back to the current `hostRecord`.
 */
package o50;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.rabbit.stat.TransCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;
import r50.TraceLog;

/**
 * 统计一次请求
 */

public class CallStats {

    public final String tag = CallStats.class.getSimpleName();
    public long startTime;
    public long endTime;
    public long requestTime;
    public Request request;
    public boolean canceled;
    public boolean finished = false;
    public int statusCode;
    public String method;
    public EventListener eventListener;

    public final TransCall transCall = new TransCall();

    public HostRecord hostRecord = new HostRecord(this);

    public List<HostRecord> records = new ArrayList<>();

    public final InterceptorList interceptors = new InterceptorList();

    public final Set<String> hosts = new HashSet<>();

    public final Set<String> ipAddresses = new HashSet<>();

    @Nullable
    public static CallStats fromRetrofit(@NonNull retrofit2.Call<?> retrofitRequest) {
        Request request = retrofitRequest.request();
        // OkHttp's typed `tag` lookup returns null when the request carries no tag of this class,
        // which is why these factories are nullable.
        return request.tag(CallStats.class);
    }

    @Nullable
    public static CallStats fromChain(@NonNull Interceptor.Chain chain) {
        Request request = chain.call().request();
        return request.tag(CallStats.class);
    }

    @Nullable
    public static CallStats fromCall(@NonNull Call call) {
        Request request = call.request();
        return request.tag(CallStats.class);
    }

    @NonNull
    public static CallStats getOrCreate(@NonNull Interceptor.Chain chain) {
        CallStats stats = fromChain(chain);
        // A freshly created instance is not attached to the request, so a later `fromChain` on the
        // same chain still returns null. The caller must keep the returned object itself.
        if (stats == null) {
            stats = new CallStats();
        }
        return stats;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void addIp(String ip) {
        ipAddresses.add(ip);
    }

    public int getHostCount() {
        // Counts hosts or addresses beyond the first and takes whichever set is larger. For
        // example, 3 hosts and 2 IPs give max(2, 1) = 2, while two empty sets give -1.
        return Math.max(hosts.size() - 1, ipAddresses.size() - 1);
    }

    public long getRequestDelay() {
        // `requestTime` is only set in `recordEnd`, so before that this yields a negative value (0
        // - startTime).
        return requestTime - startTime;
    }

    @NonNull
    public TransCall getTransCall() {
        return transCall;
    }

    public long getTotalDuration() {
        return endTime - startTime;
    }

    public void recordEnd(Call call) {
        // Skips re-recording once an end time exists, unless the call's cancel state differs from
        // the stored one. Example: a first end recorded with canceled=false and a later end after
        // cancellation runs again, overwriting `requestTime` and `canceled`.
        if (requestTime != 0 && call.isCanceled() == canceled) {
            return;
        }
        hostRecord.markEnd();
        // Keeps a request set earlier and only falls back to the call's request when none is
        // stored.
        request = null == request ? call.request() : request;
        requestTime = SystemClock.uptimeMillis();
        method = request.method();
        transCall.setEndTime(requestTime);
        canceled = call.isCanceled();
        com.didiglobal.rabbit.stat.CallTrace.logEnd(call, request);
    }

    public void recordFailure(Call call, IOException error) {
        recordEnd(call);
        this.hostRecord.markFailure(error);
    }

    @NonNull
    public List<HostRecord> getRecords() {
        return records;
    }

    public String getHostSummary() {
        if (isTransCallReady()) {
            return transCall.getSummarySince(startTime);
        }
        return hostRecord.describe(startTime);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getEventCount() {
        return (transCall.hasEvent() ? 1 : 0) + records.size();
    }

    @NonNull
    public HostRecord getHostRecord() {
        return hostRecord;
    }

    public boolean isCanceled() {
        // Also counts the call as canceled when the host record's exception message contains
        // "Canceled", even if the flag was never set.
        return canceled || (hostRecord.getException() != null && hostRecord.getException().getMessage() != null
                && hostRecord.getException().getMessage().contains("Canceled"));
    }

    public boolean isFinished() {
        return finished;
    }

    public String getMethod() {
        return method;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getElapsedTime() {
        if (transCall.isReady()) {
            return transCall.getDuration();
        } else {
            // Without a ready `transCall`, the first host record's time stands in for the elapsed
            // time.
            return hostRecord.getFirstRecord().time;
        }
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setStartTime(long start) {
        // The start time is copied into `hostRecord` as well, so that record and this object stay
        // on the same start time.
        this.startTime = start;
        this.hostRecord.setStartTime(start);
    }

    public String getRecordSummary() {
        if (isTransCallReady()) {
            return transCall.getSummary();
        } else {
            return getHostRecord().getRecordsText();
        }
    }

    public long getFirstHostTime() {
        if (transCall.isReady()) {
            return transCall.getCreateTime();
        } else {
            return hostRecord.getLastRecord().time;
        }
    }

    public void addHost(String host) {
        TraceLog.log(tag, "hostRecord host = " + host);
        hosts.add(host);
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isTransCallReady() {
        return transCall.isReady();
    }

    public void setCanceled(@NonNull Call call) {
        // Sets the flag unconditionally; the call argument is not consulted.
        canceled = true;
    }

    public Request getRequest() {
        return request;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public EventListener getEventListener() {
        return eventListener;
    }
}
