/*
 * Adapts the RPC layer's BaseResponse callback to a typed PayServiceCallback. A response with
 * errno 0 has its data parsed into clazz and is delivered through onSuccess. Every other outcome
 * becomes onFail with an Error. requestTag only labels log lines.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {

    public static final String TAG = "HttpCallback";

    public final Class<T> clazz;

    public final PayServiceCallback<T> callback;

    public String requestTag = "";

    public final Context context;

    public HttpCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.clazz = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        try {
            // errno 0 means success. Any other value is passed on unchanged, together with errmsg.
            if (0 == response.errno) {
                String contentStr;
                JsonElement data = response.data;
                // Missing data is replaced by an empty JSON object, so the parser still receives
                // valid JSON.
                if (null != data) {
                    contentStr = data.toString();
                } else {
                    contentStr = "{}";
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + contentStr);
                if (null != callback) {
                    T tObject = JsonUtil.objectFromJson(contentStr, clazz);
                    // A null parse result is reported as failure code -1 with the generic
                    // network-failure text.
                    if (null != tObject) {
                        callback.onSuccess(tObject);
                    } else {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (null != callback) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            // This catch also covers exceptions thrown by callback.onSuccess. In that case onFail
            // is called after onSuccess has already started.
            e.printStackTrace();
            if (null != callback) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException e) {
        // Transport errors carry no server code, so they map to -1, the same as parse failures.
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + e.getMessage());
        if (null != callback) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
