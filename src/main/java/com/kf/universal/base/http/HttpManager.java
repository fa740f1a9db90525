/*
 * Builds the common parameters sent with payment RPC calls and creates RPC services bound to the
 * configured host. buildBaseParams gathers app and device info, the caller's order and access
 * fields, and then stored base parameters. The request builders merge these with optional extras
 * and pass them, with the request object, to HttpHelper. The constructor initialises SystemUtil
 * with the context before any builder reads from it.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import device.SuuidHelper;

import java.util.HashMap;
import java.util.Map;

import ku.ListUtils;

import uniid.UniIdHelper;

public class HttpManager {

    public static final String TAG = "HttpManager";

    public HttpHelper httpHelper;
    public Context context;
    public UniversalPayParams params;
    public String url;

    public HttpManager(Context context, UniversalPayParams params, String urlEnvironmentHost) {
        SystemUtil.init(context);
        this.context = context;
        this.httpHelper = new HttpHelper();
        this.params = params;
        this.url = urlEnvironmentHost;
    }

    public Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<>();
        // parse params
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());

        // Order id, product id and access key come only from the caller's params. When params is
        // null these keys are absent.
        if (null != this.params) {
            params.put("oid", this.params.oid);
            params.put("product_id", this.params.bid + "");
            params.put("access_key_id", this.params.accessKeyId + "");
            params.put("token", this.params.outToken);
        }

        // parse base param
        try {
            params.put("lang", "zh-CN");
            params.put("suuid", SuuidHelper.getSuuid());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", PayBaseParamUtil.getParam(context, "uuid"));
            // The stored token is used only when the caller supplied none, for example when params
            // is null or its outToken is null.
            if (null == params.get("token")) {
                params.put("token", PayBaseParamUtil.getParam(context, "token"));
            }

            // add app_uni_id param
            params.put("app_uni_id", UniIdHelper.getAppUniId(context));

            // Stored base params are written last, so any key they share with the entries above
            // replaces the earlier value. Entries with a null key or a null value are skipped.
            Map<String, Object> paramMap = PayBaseParamUtil.getBaseParams(context);
            for (Map.Entry<String, Object> entry : paramMap.entrySet()) {
                if (null != entry.getKey() && null != entry.getValue()) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }
        } catch (Exception e) {
            // A failure stops the remaining steps but keeps the entries already put, so the
            // returned map can be partial.
            e.printStackTrace();
        }

        // only the keys are logged, the values hold tokens and device ids
        LogUtil.fi(TAG, "buildBaseParams-> " + params.keySet().toString());
        return params;
    }

    public Map<String, Object> buildRequestParams(Object object) {
        Map<String, Object> map;
        map = httpHelper.buildParamMap(buildBaseParams(), object);
        return map;
    }

    public Map<String, Object> buildRequestParamsWithExtra(@Nullable Map<String, String> extraParams, Object object) {
        Map<String, Object> map;
        Map<String, String> params = buildBaseParams();
        // Extras are merged after the base params, so an extra with the same key wins.
        if (!ListUtils.isEmpty(extraParams)) {
            params.putAll(extraParams);
        }
        map = httpHelper.buildParamMap(params, object);
        return map;
    }

    public <T extends RpcService> T createService(Class<T> serviceInterface) {
        // A new factory is created on each call, and the service's base host is the url passed to
        // the constructor.
        RpcServiceFactory rpcServiceFactory = new RpcServiceFactory(context);
        return rpcServiceFactory.newRpcService(serviceInterface, url);
    }

}
