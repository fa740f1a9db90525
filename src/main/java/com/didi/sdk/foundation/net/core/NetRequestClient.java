/*
 * Builds OkHttp requests from a type, headers and params, enqueues them asynchronously, and
 * returns the Call as a tag. cancel accepts either that Call or a Request, matching the latter by
 * identity against the dispatcher's calls.
 */
package com.didi.sdk.foundation.net.core;

import android.content.Context;

import com.didi.sdk.foundation.net.NetRequestLogInterceptor;
import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Sends the app's requests with OkHttp; a request's tag is its {@link Call}. */
public class NetRequestClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Protected so that subclasses send through the same interceptors and dispatcher.
     */
    protected final OkHttpClient client;

    public NetRequestClient(Context context) {
        // The background interceptor runs before the log interceptor, so the logged request
        // already carries the header.
        client = new OkHttpClient.Builder()
                .addInterceptor(BackgroundNetInterceptor.INSTANCE)
                .addInterceptor(NetRequestLogInterceptor.INSTANCE)
                .build();
    }

    /** GET puts the params in the query, POST in a form, POST_JSON in a JSON body. */
    public Object request(NetRequestType type, String url, Map<String, ?> headers, Map<String, ?> params, Callback callback) {
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, ?> header : headers.entrySet()) {
                // Headers with null values are skipped. Param values are not checked that way.
                if (header.getValue() != null) {
                    builder.addHeader(header.getKey(), String.valueOf(header.getValue()));
                }
            }
        }
        if (type == NetRequestType.GET) {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    // A null value is sent as the text "null": {a=null} gives ?a=null.
                    httpUrl.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            builder.url(httpUrl.build()).get();
        } else if (type == NetRequestType.POST_JSON) {
            // A null params map serializes to the body "null". POST and any other type take the
            // form branch below.
            builder.url(url).post(RequestBody.create(new Gson().toJson(params), JSON));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, ?> param : params.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            builder.url(url).post(form.build());
        }
        Call call = client.newCall(builder.build());
        // The answer comes later on an OkHttp thread through callback.
        call.enqueue(callback);
        return call;
    }

    /** Cancels the request whose tag, its Call or its Request, this is. */
    public void cancel(Object tag) {
        if (tag instanceof Call) {
            ((Call) tag).cancel();
            return;
        }
        // Queued and running calls are combined, so a matching Request is found in either state.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            // Compared by identity: an equal but different Request object does not match.
            if (call.request() == tag) {
                call.cancel();
            }
        }
    }
}
