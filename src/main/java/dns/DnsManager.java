/*
 * Builds an OkHttp Dns that resolves hosts through the lolly HttpDns library and falls back to
 * system DNS. init2 validates the DnsInput. When the input is not allowed, init2 switches to
 * Dns.SYSTEM. Otherwise it builds a DnsParam from two Apollo toggles and hands it, with an HTTP
 * query function and an Omega trace function, to HttpDnsManager; it then stores a lookup lambda in
 * the static dns field. start2 expects init2 to have run. Library host queries go through
 * batchQueryHosts, which POSTs the host list on the shared OkHttp client and returns the raw body,
 * or "" on failure.
 */
package dns;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;
import com.didiglobal.lolly.HttpDns;
import com.didiglobal.lolly.HttpDnsManager;
import com.didiglobal.lolly.config.DnsParam;
import com.didiglobal.lolly.config.Http;
import com.didiglobal.lolly.config.LollyConfig;
import com.didiglobal.lolly.config.Trace;
import com.didiglobal.lolly.db.DBCacheType;

import util.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import http.HttpClientHolder;
import util.NetworkUtils;
import common.Preconditions;

public class DnsManager {

    /**
     * Stays null until init2 runs. init2 sets it at most once, because a second call throws while
     * it is non-null.
     */
    @Nullable
    public static Dns dns;
    public static final String TAG = "DnsConfig";
    /**
     * Starts true and is cleared only by init2 for disallowed input. Before init2, isDnsEnabled is
     * therefore true and start2 goes on to its null check on dns.
     */
    public static boolean dnsEnabled = true;
    /**
     * Stays null when the input is not allowed, because init2 returns before building it.
     */
    @Nullable
    public static DnsParam dnsParam;

    @Nullable
    public static Dns getDns() {
        return dns;
    }

    /**
     * Keeps the text before the first '/', so "h.example/v1" gives "h.example". Text with no '/'
     * is returned unchanged, and null or empty input gives "".
     */
    public static String extractHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            int port = url.indexOf('/');
            url = port >= 0 ? url.substring(0, port) : url;
        } else {
            url = "";
        }
        return url;
    }

    public static Http.HttpApi createHttpApi(final DnsInput dnsInput) {
        // Captures dnsInput, so every query the library makes uses that input's url and uid.
        return (hosts, callback) -> DnsManager.batchQueryHosts(dnsInput, hosts, callback);
    }

    public static void checkInput(DnsInput dnsInput) {
        // Url and uid are checked only when the input is allowed, so a disallowed input with an
        // empty url passes.
        if (dnsInput.isAllow()) {
            if (TextUtils.isEmpty(dnsInput.getUrl()) || TextUtils.isEmpty(dnsInput.getUid())) {
                throw new IllegalArgumentException("'url' or 'uid' or 'apolloName'，isEmpty");
            }
        }
    }

    @Nullable
    public static DnsParam getDnsParam() {
        return dnsParam;
    }

    public static void batchQueryHosts(final DnsInput dnsInput, List<String> hostList,
                                       HttpDnsManager.HttpDnsCallback callback) {
        // A null or empty list is answered with "" at once, on the caller's thread, and no request
        // is sent.
        if (hostList == null || hostList.size() == 0) {
            callback.onResponse("");
            return;
        }
        String url = dnsInput.getUrl();
        String uid = dnsInput.getUid();
        StringBuilder sb = new StringBuilder();
        // "v=1.0.0" is appended with no separator, so the configured url must already end in '?'
        // or '&'. With uid u and IPv6 support, the query becomes "?v=1.0.0&uid=u&ipv6=1".
        sb.append(url).append("v=1.0.0");
        if (!TextUtils.isEmpty(uid)) {
            sb.append("&uid=").append(uid);
        }
        // 支持 httpDns 解析 ipv6
        if (isSupportIpv6()) {
            sb.append("&ipv6=1");
        }
        Logger.log(TAG, "[batchQueryHosts]  supportIpv6:" + isSupportIpv6());
        StringBuilder stringBuilder = new StringBuilder();
        int size = hostList.size();
        // Joins the hosts with single spaces, so [a, b, c] becomes "a b c". This is the value sent
        // as the form field "hosts".
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                stringBuilder.append(hostList.get(i));
            } else {
                stringBuilder.append(" ").append(hostList.get(i));
            }
        }

        FormBody body = new FormBody.Builder().add("hosts", stringBuilder.toString()).build();
        // FORCE_NETWORK stops the OkHttp cache from answering, so every batch reaches the server.
        final Request request = new Request.Builder().url(sb.toString())
                .post(body).cacheControl(CacheControl.FORCE_NETWORK).build();
        Call call = HttpClientHolder.INSTANCE.getClient().newCall(request);
        Logger.log(TAG, "dns request start:::");
        // The request is asynchronous: the library callback runs later on an OkHttp thread, not
        // before this method returns.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Logger.logError(TAG, "dns onFailure error:::", e);
                // The callback gets "" before the trace event is sent, so a failure while tracing
                // cannot keep the library waiting.
                callback.onResponse("");
                Map<String, Object> map = new HashMap<>();
                map.put("attr_http_dns_resp_exception_detail",
                        e.getClass().getSimpleName() + " " + e.getMessage());
                getTraceApi().trackEvent("id_http_dns_resp_exception", "label_http_dns_resp_failure", map);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String str = "";
                // A non-200 reply leaves str as "" and sends a trace event. A failed body read
                // also leaves "" but only logs. Either way the callback is called once.
                if (response.code() == 200) {
                    try {
                        str = Objects.requireNonNull(response.body()).string();
                    } catch (Exception e) {
                        Logger.logError(TAG, "dns onResponse error:::", e);
                    }
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("attr_http_dns_resp_exception_detail", response.toString());
                    getTraceApi().trackEvent("id_http_dns_resp_exception", "label_http_dns_resp_code_abnormal", map);
                }
                Logger.log(TAG, "dns response:::" + str);
                callback.onResponse(str);
            }
        });
    }

    /**
     * 开启 HttpDns
     */
    public static void start2() {
        // Returns without effect after init2 has chosen Dns.SYSTEM for disallowed input.
        if (!isDnsEnabled()) {
            return;
        }
        Preconditions.checkNotNull(dns, "dns 还未初始化！");
        HttpDnsManager.getInstance().start();
    }

    // ------------ ipv4/v6 兼容适配 ------------

    /**
     * 判断当前手机是否支持 ipv6 网络
     */
    public static boolean isSupportIpv6() {
        return NetworkUtils.isIpv6Supported();
    }

    public static void trackOmegaEvent(String key, String title, Map<String, Object> params) {
        // Any Exception from Omega is swallowed, so event tracking cannot break DNS resolution.
        try {
            Omega.trackEvent(key, title, params);
        } catch (Exception ignore) {
        }
    }

    public static Trace.TraceApi createTraceApi() {
        return (eventId, label, attrs) -> trackOmegaEvent(eventId, label, attrs);
    }

    /**
     * Each config block applies only when its name is non-empty and allow() on its
     * toggle returns true. Otherwise the builder keeps its own values for those fields.
     */
    @SuppressWarnings("unchecked")
    public static DnsParam buildDnsParam(final DnsInput dnsInput,
                                         String ipv6Apollo, String apolloName) {
        DnsParam.Builder builder = new DnsParam.Builder();
        // The input's allow flag and host lists are always applied; the two toggle blocks below
        // only add fields on top of them.
        builder.allow(dnsInput.isAllow())
                .blackHosts(dnsInput.getBlackHosts())
                .preHosts(dnsInput.getPreHosts());

        Logger.log(TAG, String.format("HttpDns ipv6Apollo name is [%s]", ipv6Apollo));
        if (!TextUtils.isEmpty(ipv6Apollo)) {
            IToggle ipv6Toggle = Apollo.getToggle(ipv6Apollo);
            if (ipv6Toggle.allow()) {
                final String configKey = "ipv6"; // config 固定读 ipv6 字段
                IExperiment experiment = ipv6Toggle.getExperiment();
                // Expects a JSON array of "url,weight" strings. For ["a/d,2","b/d"], the map is
                // {a/d: 2.0, b/d: 1.0} and the host list is [a, b].
                String configUrl = experiment.getParam(configKey, "");
                Logger.log("push-debug", configKey + ": " + configUrl);
                Map<String, Float> ipv6UrlMap = new HashMap<>();
                List<String> ipv6Hosts = new ArrayList<>();
                if (!TextUtils.isEmpty(configUrl)) {
                    try {
                        JSONArray jsonArray = new JSONArray(configUrl);
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            String ipv6ConfigValue = jsonArray.optString(i, "");
                            // url,weight
                            String[] strings = ipv6ConfigValue.split(",");
                            // The first entry whose url part is empty stops the loop. Entries
                            // before it are kept and later ones are dropped.
                            if (strings.length < 1 || TextUtils.isEmpty(strings[0])) {
                                break;
                            }

                            String ipv6Url = strings[0];
                            if (strings.length == 1) {
                                ipv6UrlMap.put(ipv6Url, 1f);
                            } else {
                                float weight;
                                try {
                                    // A weight that does not parse falls back to 1.
                                    weight = Float.parseFloat(strings[1]);
                                } catch (Exception e) {
                                    weight = 1f;
                                }
                                // A repeated url overwrites the earlier weight in the map, while
                                // its host is added to ipv6Hosts again.
                                ipv6UrlMap.put(ipv6Url, weight);
                            }
                            ipv6Hosts.add(extractHost(ipv6Url));
                        }
                    } catch (JSONException e) {
                        Logger.log("DnsConfig", "parseConfig: " + Log.getStackTraceString(e));
                    }
                }
                Logger.log("push-debug", "ipv6UrlMap: " + ipv6UrlMap.toString());
                Logger.log("push-debug", "ipv6Hosts: " + ipv6Hosts.toString());
                // The map is passed whenever the toggle allows, even when it is empty.
                builder.ipv6UrlMap(ipv6UrlMap);
            }
        }

        Logger.log(TAG, String.format("HttpDns dnsApollo name is [%s]", apolloName));
        if (!TextUtils.isEmpty(apolloName)) {
            IToggle apolloToggle = Apollo.getToggle(apolloName);
            if (apolloToggle.allow()) {
                IExperiment experiment = apolloToggle.getExperiment();
                // Without the toggle's experiment value, these calls use the defaults given here:
                // min_ttl 86400 and use_cache from NO_CACHE.
                int minTTL = experiment.getParam("min_ttl", 86400);
                int cacheType = experiment.getParam("use_cache", DBCacheType.NO_CACHE.getValue());
                Logger.log(TAG, cacheType == 0 ? "use_cache not allow" : "use_cache type = " + cacheType);
                DBCacheType dbCacheType = DBCacheType.valueOf(cacheType);
                // Each flag is true only for the value 1; any other number means false.
                boolean extendTTL = experiment.getParam("extend_ttl", 0) == 1;
                Logger.log(TAG, String.format("extend ttl => [%s]", extendTTL));
                int bufferTime = experiment.getParam("buffer_time", 0);
                int bufferCount = experiment.getParam("buffer_count", 0);
                boolean downgrade = experiment.getParam("downgrade", 0) == 1;
                Logger.log(TAG, String.format("downgrade => [%s]", downgrade));
                // All six settings are applied together, and only when the toggle allows.
                // Otherwise the builder keeps its own values.
                builder.minTTL(minTTL).dbCacheType(dbCacheType).extendTTL(extendTTL)
                        .downgrade(downgrade).bufferTime(bufferTime).bufferCount(bufferCount);
            }
        }
        return builder.build();
    }

    /**
     * 初始化 Dns
     *
     * @param dnsInput {@link DnsInput}
     * @return {@link Dns}
     */
    public synchronized static Dns init2(Context context, final DnsInput dnsInput) {
        // The method is synchronized, so concurrent calls run one at a time. Any call after a
        // successful one throws, including after the Dns.SYSTEM path.
        if (dns != null) {
            // 为了防止重复调用
            throw new RuntimeException("Dns 不能重复初始化！");
        }
        Preconditions.checkNotNull(context, "context 不能为空！");
        Preconditions.checkNotNull(dnsInput, "dnsInput 不能为空！");
        checkInput(dnsInput);
        // For disallowed input, HttpDnsManager is never initialized and dnsParam stays null.
        if (!dnsInput.isAllow()) {
            dnsEnabled = false;
            dns = Dns.SYSTEM;
            return dns;
        }

        // 配置 apollo
        String ipv6ApolloName = "carrot_ipv6";
        String apolloName = "carrot_httpdns";
        dnsParam = buildDnsParam(dnsInput, ipv6ApolloName, apolloName);

        LollyConfig lollyConfig = new LollyConfig.Builder()
                .dnsParam(dnsParam)
                .httpApi(createHttpApi(dnsInput))
                .traceApi(getTraceApi()).build();
        // The library is initialized before dns is assigned. If this init throws, dns stays null
        // and init2 can be called again.
        HttpDnsManager.getInstance().init(context, lollyConfig);
        // Each lookup on the returned Dns goes through lookupHost, so HttpDns failures fall back
        // to system DNS.
        dns = hostName -> DnsManager.lookupHost(hostName);
        return dns;
    }

    /**
     * Each call builds a new lambda. All of them forward to trackOmegaEvent.
     */
    public static Trace.TraceApi getTraceApi() {
        return createTraceApi();
    }

    /**
     * Catches Error as well as Exception, so any failure inside HttpDns falls back to Dns.SYSTEM.
     * An UnknownHostException from that fallback goes to the caller.
     */
    public static List lookupHost(String hostName) throws UnknownHostException {
        List<InetAddress> inetAddressList;
        try {
            inetAddressList = HttpDns.getInstance().lookup(hostName);
        } catch (Error | Exception e) {
            e.printStackTrace();
            Logger.logError(TAG, "dns error " + e.getMessage(),
                    new Exception("httpDns error|exception ", e));
            inetAddressList = Dns.SYSTEM.lookup(hostName);
        }
        return inetAddressList;
    }

    public static boolean isDnsEnabled() {
        return dnsEnabled;
    }

}
