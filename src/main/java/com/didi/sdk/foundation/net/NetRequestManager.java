/*
 * Acts as the single process-wide entry point for network requests. The one eagerly created
 * instance holds the init callback, a legacy NetRequestClient and an optional NetNewRequestClient.
 * init() must run first; before that, request, requestWithLifecycle and cancel only log an error
 * and return null or nothing. Each request joins the NetParam's base URL and path into a key,
 * derives URL and body parameters from it through CommonReqHandle, and hands a wrapped callback to
 * the client. Foreground and background changes are forwarded as a flag to
 * BackgroundNetInterceptor.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import rpcconfig.RpcConfig;
import rpcconfig.RpcConfigs;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.biz.NetKVStorage;
import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetNewRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import java.util.ArrayList;
import java.util.List;

import logging.LogUtil;

import rpcfilter.IdProvider;
import rpcfilter.UrlFilter;

import rpchost.HostProvider;

import okhttp3.HttpUrl;

public final class NetRequestManager
{
    private static final NetRequestManager INSTANCE = new NetRequestManager();
    private NetRequestClient client = null;

    private NetNewRequestClient newClient = null;
    private RpcConfig rpcConfig;


    private NetInitCallBack initCallback;
    private final NetKVStorage kvStorage = new NetKVStorage();

    private NetRequestManager()
    {
    }

    public static NetRequestManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Returns false when init has not run or no IDC config is supplied; otherwise it returns the
     * config's own flag.
     */
    public boolean isIdcEnabled(){
        if (NetRequestManager.getInstance().getInitCallback() == null) {
            return false;
        }
        INetIDCConfig config = NetRequestManager.getInstance().getInitCallback().getIdcConfig();
        if (config == null){
            return false;
        }
        return config.isEnabled();
    }

    /**
     * Sets the shared interceptor's background flag, and enterForeground clears it. The calls are
     * not counted, so whichever ran last wins.
     */
    public void enterBackground()
    {
        BackgroundNetInterceptor.INSTANCE.setBackground(true);
    }

    public NetKVStorage getKvStorage()
    {
        return kvStorage;
    }


    /**
     * Joins the two parts with no separator. A base of "B/" and a path of "p" give "B/p", and a
     * null or empty path yields the base URL alone. Any slash between them must already be in one
     * of the two strings.
     */
    private String buildRequestKey(@NonNull NetParam param) {
        String baseUrl = param.getBaseUrl();
        String apiMethod;
        // Without this check, string concatenation would append a null path as the text "null".
        if (TextUtils.isEmpty(param.getPath())) {
            apiMethod = "";
        } else {
            apiMethod = param.getPath();
        }

        return baseUrl + apiMethod;
    }
    public void enterForeground()
    {
        BackgroundNetInterceptor.INSTANCE.setBackground(false);
    }

    /**
     * Same as requestWithLifecycle with no lifecycle, so no observer is registered and only the
     * client and param checks apply.
     */
    public <T> Object request(NetParam netParam, NetRequestCallback<T> callback)
    {
        return requestWithLifecycle(null, netParam, callback);
    }

    /**
     * Unlike the legacy path, the return value is not stored in netParam.tag, and the callback is
     * wrapped without the request key or an observer. cancel() only reaches the legacy client.
     */
    public <T> Object requestWithNewClient(NetParam netParam, NetRequestCallback<T> callback){
        if (newClient == null) {
            NetSpiDepsApi.logError("Unsupported New Client！！！");
            return null;
        }

        if (netParam == null || netParam.isBaseUrlEmpty()) {
            NetSpiDepsApi.logError("Illegal request NetParam was found: " + (netParam != null ? netParam.getPath() : ""));
            return null;
        }
        String requestKey = buildRequestKey(netParam);
        return newClient.request(netParam.getRequestType(),
                requestKey,
                CommonReqHandle.buildUrlParams(requestKey),
                CommonReqHandle.buildRequestParams(netParam, requestKey),
                CommonRequestCallback.wrap(callback, netParam.getThreadType()));
    }


    /**
     * Synchronized so that two concurrent inits cannot interleave. A second call replaces the
     * callback and builds a fresh legacy client, while rpcConfig, once set, is kept. The log level
     * is chosen from isDebuggable.
     */
    public synchronized void init(@NonNull NetInitCallBack initCallBack)
    {
        this.initCallback = initCallBack;
        LogUtil.setLogLevel(initCallBack.isDebuggable() ? 3 : 8);
        this.client = new NetRequestClient(initCallBack.getAppContext());
        this.initNewClient(initCallBack);
        NetRequestLogInterceptor.init();
    }

    public void cancel(Object tag)
    {
        if (client == null) {
            NetSpiDepsApi.logError("Client not init！！！");
            return;
        }
        client.cancel(tag);
    }

    @Nullable
    public NetInitCallBack getInitCallback()
    {
        return initCallback;
    }

    /**
     * With no net config, newClient is reset to null, which makes requestWithNewClient refuse
     * every request. rpcConfig is created and handed to RpcConfigs only on the first init that has
     * a net config.
     */
    private void initNewClient(NetInitCallBack callback) {
        if (callback.getNetConfig() == null) {
            newClient = null;
            return;
        }
        if (rpcConfig == null) {
            rpcConfig = createNetConfig();
            RpcConfigs.setConfig(rpcConfig);
        }

        newClient = new NetNewRequestClient(callback.getAppContext());
    }

    private static String toHttpsUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String httpsString = "https";
        int index = url.indexOf("://");
        if (index >= 0) {
            url = String.format("%s://%s", httpsString, url.substring(index + 3));
        } else {
            url = String.format("%s://%s", httpsString, url);
        }
        return url;
    }

    /**
     * Every provider method reads getInitCallback() at call time instead of capturing the
     * callback. A later init() with a different config is therefore seen without rebuilding or
     * re-registering this RpcConfig.
     */
    private RpcConfig createNetConfig() {
       return new RpcConfig() {

            @Override
            public UrlFilter getUrlFilter() {
                return new UrlFilter() {
                    @Override
                    public boolean accept(HttpUrl httpUrl) {
                        // A null URL is rejected. Otherwise the net config's isUrlAllowed decides,
                        // based on the full URL string.
                        if (httpUrl != null) {
                            return getInitCallback().getNetConfig().isUrlAllowed(httpUrl.url().toString());
                        }
                        return false;
                    }
                };
            }

            @Override
            public IdProvider getIdProvider() {
                return new IdProvider() {
                    @Override
                    public int getId() {
                        return getInitCallback().getNetConfig().getId();
                    }
                };
            }

            @Override
            public Context getContext() {
                return getInitCallback().getAppContext();
            }

            @Override
            public HostProvider getHostProvider() {
                return new HostProvider() {
                    @Override
                    public boolean isEnabled() {
                        // These host provider methods check for a missing net config and fall back
                        // to false, an empty list or "".
                        if (getInitCallback().getNetConfig() == null) {
                            return false;
                        }
                        return getInitCallback().getNetConfig().isEnabled();
                    }

                    @Override
                    @NonNull
                    public List<String> getHosts() {
                        INetNewRequestConfig config = getInitCallback().getNetConfig();
                        if (config == null) {
                            return new ArrayList<>();
                        }
                        // Returns a fresh empty list rather than null, so that callers of this
                        // @NonNull method never see null.
                        return config.getHosts() == null ? new ArrayList<>() : config.getHosts();
                    }

                    @Override
                    public String getUid() {
                        if ( getInitCallback().getNetConfig() == null) {
                            return "";
                        }
                        return getInitCallback().getNetConfig().getUid();
                    }

                    @Override
                    public String getUrl() {
                        if (getInitCallback().getNetConfig() == null) {
                            return "";
                        }
                        return getInitCallback().getNetConfig().getUrl();
                    }

                    @Override
                    @NonNull
                    public List<String> getPreHosts() {
                        INetNewRequestConfig config = getInitCallback().getNetConfig();
                        if (config == null) {
                            return new ArrayList<>();
                        }
                        return config.getPreHosts() == null ? new ArrayList<>() : config.getPreHosts();
                    }
                };
            }
        };
    }

    /**
     * The client and NetParam are checked before any observer is attached, so a request that is
     * never sent leaves nothing registered on the lifecycle. When a lifecycle is given, the
     * observer is added before dispatch and also passed into the wrapped callback.
     */
    public <T> Object requestWithLifecycle(@Nullable Lifecycle lifecycle, NetParam netParam, NetRequestCallback<T> callback)
    {
        if (client == null) {
            NetSpiDepsApi.logError("Client not init！！！");
            return null;
        }
        if (netParam == null || netParam.isBaseUrlEmpty()) {
            NetSpiDepsApi.logError("Illegal request NetParam was found: " + (netParam != null ? netParam.getPath() : ""));
            return null;
        }
        NetRequestObserver requestObserver = null;
        if (lifecycle != null) {
            requestObserver = new NetRequestObserver(lifecycle, netParam);
            lifecycle.addObserver(requestObserver);
        }
        String requestKey = buildRequestKey(netParam);
        // The client's return value becomes netParam.tag, which the observer can read via getTag()
        // and callers can pass to cancel(). Because the tag lives on the NetParam, sending one
        // NetParam twice leaves only the latest tag on it.
        netParam.tag = client.request(netParam.getRequestType(),
                requestKey,
                CommonReqHandle.buildUrlParams(requestKey),
                CommonReqHandle.buildRequestParams(netParam, requestKey),
                CommonRequestCallback.wrap(callback, netParam.getThreadType(), netParam.getRequestKey(), requestObserver));
        return netParam.tag;
    }


    /**
     * Counts as ready once init has stored a callback and that callback reports an HTTP config.
     * The net config that the new client needs is not checked.
     */
    public boolean isReady()
    {
        NetInitCallBack callback = NetRequestManager.getInstance().getInitCallback();
        if (callback == null)
        {
            return false;
        }
        return NetRequestManager.getInstance().getInitCallback().getHttpConfig() != null;

    }

}
