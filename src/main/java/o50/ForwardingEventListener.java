/*
 * Wraps another OkHttp `EventListener` and sends each callback first to that delegate and then to
 * a per-listener `MetricsRecorder`. A null delegate is replaced by an empty `NoopListener`, so the
 * direct forwards never need a null check. A subset of callbacks (proxy selection, cancellation,
 * cache events, request and response failure) reach the delegate by reflection through `dispatch`,
 * using a static name-to-Method map filled once from `EventListener`'s declared methods.
 * `ListenerFactory` wraps another factory so that every new call gets its own forwarding listener
 * around whatever that factory creates.
 */
package o50;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class ForwardingEventListener extends EventListener {

    public EventListener delegate;
    public MetricsRecorder metrics;
    /**
     * Keyed by simple method name and shared by all instances. It is filled only in the static
     * block, so lookups never see later additions.
     */
    public static Map<String, Method> methodCache = new HashMap<>();

    public ForwardingEventListener(EventListener delegate) {
        // The `NoopListener` substitute also serves as the marker `dispatch` checks to skip
        // reflective forwarding.
        this.delegate = delegate == null ? new NoopListener() : delegate;
        this.metrics = new MetricsRecorder();
    }

    @Override
    public void callEnd(@NonNull Call call) {
        // The delegate is notified before metrics are recorded, so a delegate that throws here
        // prevents the metrics step for this callback.
        delegate.callEnd(call);
        metrics.recordEnd(call);
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        delegate.callFailed(call, ioe);
        metrics.recordFailure(call, ioe);
    }

    @Override
    public void callStart(@NonNull Call call) {
        delegate.callStart(call);
        metrics.recordStart(call, this);
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        metrics.recordConnectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        metrics.recordConnectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        delegate.connectStart(call, inetSocketAddress, proxy);
        metrics.recordConnectStart(call, inetSocketAddress, proxy);
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        delegate.connectionAcquired(call, connection);
        metrics.recordConnectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        // Forwarded only; connection release is not recorded in the metrics.
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        delegate.dnsEnd(call, domainName, inetAddressList);
        metrics.recordDnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        delegate.dnsStart(call, domainName);
        metrics.recordDnsStart(call, domainName);
    }

    /**
     * Not an override. It reaches the delegate only through `dispatch`, so it forwards only if
     * `EventListener` declares a method of this name.
     */
    public void proxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        dispatch("proxySelectEnd", call, url, proxies);
        metrics.recordProxySelectEnd(call, url, proxies);
    }

    // 通过反射把回调转发给原始监听
    public void dispatch(String methodName, Object... objects) {
        // With no real delegate there is nothing to reflect into, so the lookup and invoke are
        // skipped.
        if (delegate instanceof NoopListener) {
            return; // 没有原始监听时不转发
        }
        try {
            Method method = methodCache.get(methodName);
            // An unknown name silently forwards nothing.
            if (method != null) {
                // The varargs must match the target's parameters in count and type. An
                // `IllegalArgumentException` from a mismatch is a runtime exception and is not
                // caught below.
                method.invoke(delegate, objects);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    public void onCanceled(@NonNull Call call) {
        dispatch("canceled", call);
        metrics.recordCanceled(call);
    }

    /**
     * Both names lead to the same forwarding and the same cancellation record.
     */
    public void canceled(@NonNull Call call) {
        onCanceled(call);
    }

    public void proxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        dispatch("proxySelectStart", call, url);
        metrics.recordProxySelectStart(call, url);
    }


    /**
     * The cache callbacks only forward to the delegate; none of them touch the metrics.
     */
    public void cacheConditionalHit(@NonNull Call call, @NonNull Response cachedResponse) {
        dispatch("cacheConditionalHit", call, cachedResponse);
    }

    public void cacheHit(@NonNull Call call, @NonNull Response response) {
        dispatch("cacheHit", call, response);
    }

    public void satisfactionFailure(@NonNull Call call, @NonNull Response response) {
        dispatch("satisfactionFailure", call, response);
    }

    public void cacheMiss(@NonNull Call call) {
        dispatch("cacheMiss", call);
    }


    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        delegate.requestBodyEnd(call, byteCount);
        metrics.recordRequestBodyEnd(call, byteCount);
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        delegate.requestBodyStart(call);
        metrics.recordRequestBodyStart(call);
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        // Although marked as an override, this forwards reflectively, so it is skipped entirely
        // when the delegate is the no-op listener.
        dispatch("requestFailed", call, ioe);
        metrics.recordRequestFailed(call, ioe);
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        delegate.requestHeadersEnd(call, request);
        metrics.recordRequestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        delegate.requestHeadersStart(call);
        metrics.recordRequestHeadersStart(call);
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        delegate.responseBodyEnd(call, byteCount);
        metrics.recordResponseBodyEnd(call, byteCount);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        delegate.responseBodyStart(call);
        metrics.recordResponseBodyStart(call);
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        dispatch("responseFailed", call, ioe);
        metrics.recordResponseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        delegate.responseHeadersEnd(call, response);
        metrics.recordResponseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        delegate.responseHeadersStart(call);
        metrics.recordResponseHeadersStart(call);
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        delegate.secureConnectEnd(call, handshake);
        metrics.recordSecureConnectEnd(call, handshake);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        delegate.secureConnectStart(call);
        metrics.recordSecureConnectStart(call);
    }

    public static class NoopListener extends EventListener {
    }

    static {
        // Runs once at class initialization, before any instance can call `dispatch`.
        Method[] methods = EventListener.class.getDeclaredMethods();
        for (Method method : methods) {
            methodCache.put(method.getName(), method);
        }
    }

    public static class ListenerFactory implements EventListener.Factory {

        public EventListener.Factory delegate;

        public ListenerFactory(EventListener.Factory delegate) {
            this.delegate = delegate;
        }

        @NonNull
        @Override
        public EventListener create(@NonNull Call call) {
            // Creates one wrapper per call. A null inner factory yields a wrapper whose delegate
            // becomes a `NoopListener`.
            return new ForwardingEventListener(delegate == null ? null : delegate.create(call));
        }
    }

}
