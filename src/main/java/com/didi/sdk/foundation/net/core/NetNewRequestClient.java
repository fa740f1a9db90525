/*
 * A NetRequestClient subclass that checks each URL against the RpcConfigs filter before sending. A
 * rejected URL gets an immediate failure through a Call that is never enqueued. GET requests are
 * built by GetNewRequestHandler on the shared client, and all other types fall through to the
 * parent.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import rpcconfig.RpcConfig;
import rpcconfig.RpcConfigs;

/**
 * The new request client: sends only to URLs that the RPC config's filter accepts, GET requests
 * through {@link GetNewRequestHandler}; a request's tag is its {@link Request}.
 */
public class NetNewRequestClient extends NetRequestClient {
    private final NetNewRequestHandler getHandler = new GetNewRequestHandler();

    public NetNewRequestClient(Context context) {
        super(context);
    }

    @Override
    public Object request(NetRequestType type, String url, Map<String, ?> headers, Map<String, ?> params, Callback callback) {
        RpcConfig config = RpcConfigs.getConfig();
        // With no config, every URL passes. HttpUrl.get throws IllegalArgumentException for a
        // malformed URL.
        if (config != null && !config.getUrlFilter().accept(HttpUrl.get(url))) {
            Request request = new Request.Builder().url(url).build();
            // The Call exists only to satisfy onFailure. The returned Request tag matches no
            // running call, so cancelling it does nothing.
            callback.onFailure(client.newCall(request), new IOException("URL not allowed: " + url));
            return request;
        }
        if (type == NetRequestType.GET) {
            @SuppressWarnings("unchecked")
            Map<String, Object> query = (Map<String, Object>) params;
            @SuppressWarnings("unchecked")
            Map<String, Object> head = (Map<String, Object>) headers;
            // The unchecked casts let the handler take Map<String, Object>; the entries themselves
            // are not converted.
            return getHandler.createRequest(client, url, head, query, callback);
        }
        return super.request(type, url, headers, params, callback);
    }
}
