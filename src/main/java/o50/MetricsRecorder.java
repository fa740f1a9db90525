/*
 * Records OkHttp call events into the CallStats found from each Call. recordStart stamps the start
 * time, the listener and the first host, and each later hook appends a named event to the host
 * record. Some hooks also add hosts, IPs or the status code. recordEnd and recordFailure stamp the
 * end time and mark the stats finished. Every hook does nothing for a call that carries no
 * CallStats.
 */
package o50;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** Writes a call's events into the {@link CallStats} that its request carries as a tag. */
public class MetricsRecorder {

    /**
     * Used by the plain hooks: it appends name to the host record and does nothing when the call
     * has no CallStats.
     */
    private static void event(Call call, String name) {
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.hostRecord.add(name);
        }
    }

    /**
     * Event times are measured from a start time, so this should run before the other hooks. The
     * request URL's host is the first host added.
     */
    public void recordStart(Call call, EventListener listener) {
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.setEventListener(listener);
            stats.setStartTime(SystemClock.uptimeMillis());
            stats.addHost(call.request().url().host());
        }
    }

    /**
     * stats.recordEnd runs before the end time is taken, and then the stats are marked finished.
     * recordFailure keeps the same order.
     */
    public void recordEnd(Call call) {
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.recordEnd(call);
            stats.setEndTime(SystemClock.uptimeMillis());
            stats.setFinished(true);
        }
    }

    public void recordFailure(Call call, IOException e) {
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.recordFailure(call, e);
            stats.setEndTime(SystemClock.uptimeMillis());
            stats.setFinished(true);
        }
    }

    /**
     * A cancel only tells the stats. It neither stamps an end time nor marks them finished.
     */
    public void recordCanceled(Call call) {
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.setCanceled(call);
        }
    }

    public void recordDnsStart(Call call, String domainName) {
        event(call, "dnsStart");
    }

    /**
     * Adds the looked-up name as a host and each resolved address as an IP before logging dnsEnd.
     * An empty address list adds no IP.
     */
    public void recordDnsEnd(Call call, String domainName, List<InetAddress> addresses) {
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.addHost(domainName);
            for (InetAddress address : addresses) {
                stats.addIp(address.getHostAddress());
            }
            stats.hostRecord.add("dnsEnd");
        }
    }

    public void recordConnectStart(Call call, InetSocketAddress address, Proxy proxy) {
        CallStats stats = CallStats.fromCall(call);
        // An unresolved socket address has no InetAddress, so only the event is logged.
        if (stats != null && address.getAddress() != null) {
            stats.addIp(address.getAddress().getHostAddress());
        }
        event(call, "connectStart");
    }

    public void recordConnectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
        event(call, "connectEnd");
    }

    /**
     * Logged as an event only; the exception is dropped here.
     */
    public void recordConnectFailed(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol, IOException e) {
        event(call, "connectFailed");
    }

    public void recordConnectionAcquired(Call call, Connection connection) {
        event(call, "connectionAcquired");
    }

    public void recordProxySelectStart(Call call, HttpUrl url) {
        event(call, "proxySelectStart");
    }

    public void recordProxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        event(call, "proxySelectEnd");
    }

    public void recordSecureConnectStart(Call call) {
        event(call, "secureConnectStart");
    }

    public void recordSecureConnectEnd(Call call, Handshake handshake) {
        event(call, "secureConnectEnd");
    }

    public void recordRequestHeadersStart(Call call) {
        event(call, "requestHeadersStart");
    }

    public void recordRequestHeadersEnd(Call call, Request request) {
        event(call, "requestHeadersEnd");
    }

    public void recordRequestBodyStart(Call call) {
        event(call, "requestBodyStart");
    }

    public void recordRequestBodyEnd(Call call, long byteCount) {
        event(call, "requestBodyEnd");
    }

    /**
     * Request and response failures are also logged as events only.
     */
    public void recordRequestFailed(Call call, IOException e) {
        event(call, "requestFailed");
    }

    public void recordResponseHeadersStart(Call call) {
        event(call, "responseHeadersStart");
    }

    public void recordResponseHeadersEnd(Call call, Response response) {
        // Keeps the HTTP status code, such as 200 or 404, before logging the event.
        CallStats stats = CallStats.fromCall(call);
        if (stats != null) {
            stats.setStatusCode(response.code());
        }
        event(call, "responseHeadersEnd");
    }

    public void recordResponseBodyStart(Call call) {
        event(call, "responseBodyStart");
    }

    public void recordResponseBodyEnd(Call call, long byteCount) {
        event(call, "responseBodyEnd");
    }

    public void recordResponseFailed(Call call, IOException e) {
        event(call, "responseFailed");
    }
}
