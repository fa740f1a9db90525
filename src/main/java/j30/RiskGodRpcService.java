/*
 * Declares a remote-call interface whose annotations tell the RPC framework how to build and send
 * four JSON POST-style requests to risk-gateway paths and how to decode their replies. Every
 * method shares the same pattern: a JSON-serialized body, common parameters sent as the query
 * string, and a callback delivered on the main thread. The first two calls hand the reply back as
 * a raw String, while the last two have Gson parse it into a DoorGodResponse wrapping a typed
 * result. BizAccessInterceptor runs on each of these calls, because it is declared on the
 * interface.
 */
package j30;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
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
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import http.ContentType;
import serialization.JsonBodySerializer;

@Interception(BizAccessInterceptor.class)
public interface RiskGodRpcService extends RpcService {

    /**
     * Sends four named body fields (oneId, bizCode, token and dataJson, the last taken from
     * woPerforms). The reply arrives undecoded as a String through the callback.
     */
    @Serialization(JsonBodySerializer.class)
    @Deserialization(StringDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    Object getOcr(
            @BodyParameter("oneId") String oneId,
            @BodyParameter("bizCode") int bizCode,
            @BodyParameter("token") String token,
            @BodyParameter("dataJson") String woPerforms,
            @QueryParameter("") Map<String, Object> commonParameters,
            @TargetThread(ThreadType.MAIN) Callback<String> callback
    );

    /**
     * Takes its whole body from one map bound under an empty name instead of named fields as
     * getOcr does. The caller therefore decides every body key, and the reply is likewise handed
     * back as a plain String.
     */
    @Serialization(JsonBodySerializer.class)
    @Deserialization(StringDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    Object getOcrEncrypted(
            @BodyParameter("") Map<String, Object> parameters,
            @QueryParameter("") Map<String, Object> commonParameters,
            @TargetThread(ThreadType.MAIN) Callback<String> callback
    );

    /**
     * Unlike the two OCR calls, the reply is parsed by GsonDeserializer, so the callback receives
     * a DoorGodResponse holding a VinAnalysisRespResult rather than text.
     */
    @Serialization(JsonBodySerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    Object analyzeVin(
            @BodyParameter("") Map<String, Object> parameters,
            @QueryParameter("") Map<String, Object> commonParameters,
            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback
    );

    /**
     * Mirrors analyzeVin with a different path, and decodes the reply into a DoorGodResponse
     * holding an X1RuleCheckRespResult.
     */
    @Serialization(JsonBodySerializer.class)
    @Deserialization(com.didichuxing.foundation.gson.GsonDeserializer.class)
    @ContentType(contentType = "application/json")
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    Object x1RuleCheck(
            @BodyParameter("") Map<String, Object> parameters,
            @QueryParameter("") Map<String, Object> commonParameters,
            @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback
    );

}
