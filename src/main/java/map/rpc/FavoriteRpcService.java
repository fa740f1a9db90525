/*
 * Declares the favorites RPC calls under the /fav path: update, get and delete. Each sends its map
 * as form fields and delivers the callback on the main thread. Update hands back the raw response
 * as a String. Get and delete have Gson parse the response into RpcCommon or FavoriteResult.
 */
package map.rpc;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Transportation;
import com.sdk.poibase.model.common.RpcCommon;

import java.util.Map;

import network.RpcApi;

/**
 * These class-level annotations set the interceptor, the base path and the transporter for the
 * methods declared below.
 */
@Interception(UrlRpcInterceptorV2.class)
@Path("/fav")
@Transportation(RootCATransporter.class)
public interface FavoriteRpcService extends RpcService {
    /**
     * Posts the map as form fields to /update and returns the unparsed response string through the
     * main-thread callback.
     */
    @RpcApi
    @Path("/update")
    @Serialization(com.didichuxing.foundation.net.rpc.http.FormSerializer.class)
    @Deserialization(StringDeserializer.class)
    void updateFavorite(@BodyParameter("") Map<String, Object> map, @TargetThread(ThreadType.MAIN) Callback<String> callback);

    /**
     * 获取偏好地址
     *
     * @param queryMap
     * @param map
     * @param callback
     */
    @RpcApi
    @Path("/gets")
    @Serialization(com.didichuxing.foundation.net.rpc.http.FormSerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    void getFavorites(@QueryParameter("") Map<String, Object> queryMap, @BodyParameter("") Map<String, Object> map, @TargetThread(ThreadType.MAIN) Callback<RpcCommon> callback);

    /**
     * Posts the map as form fields to /delete and delivers the Gson-parsed FavoriteResult on the
     * main thread.
     */
    @RpcApi
    @Path("/delete")
    @Serialization(com.didichuxing.foundation.net.rpc.http.FormSerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    void deleteFavorite(@BodyParameter("") Map<String, Object> map, @TargetThread(ThreadType.MAIN) Callback<FavoriteResult> callback);
}
