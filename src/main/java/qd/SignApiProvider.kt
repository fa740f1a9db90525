/*
 * Serves one ISignApi. Its querySignStatus builds pay request params from the channel id and cmb
 * param and posts them to sign/status on the pay host. It then maps the answer to
 * QueryStatusCallback.onResult. Success passes the status, message and data, and failure passes
 * the error number and message with null data. Both paths turn a null message into an empty
 * string.
 */
package qd

import android.content.Context
import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam
import com.didi.sdk.business.api.HostManager
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.base.omega.OrderStore
import rd.QueryStatusCallback

/** Gives the sign API, which asks the pay host through the pay HTTP code. */
object SignApiProvider {

    /** The pay server's sign-status call; answers come on the main thread. */
    interface SignService : RpcService {
        @Path("sign/status")
        fun querySignStatus(
            @BodyParameter("") params: Map<String, Any>,
            @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<BaseResponse>
        )
    }

    /** The sign status the pay server answers: [status] 0 signed, [msg] and [data] for the result. */
    class SignStatus(val status: Int = -1, val msg: String? = null, val data: String? = null)

    /**
     * Built once with the object, so every instance() call returns the same API.
     */
    private val api = object : ISignApi {
        override fun querySignStatus(context: Context, param: QuerySignStatusParam, callback: QueryStatusCallback) {
            // A new HttpManager is made for each query, from the current order's pay params and
            // the pay host.
            val http = HttpManager(context, OrderStore.instance.payParams, HostManager.getInstance().payHost)
            // Only channel_id and cmb_param come from the caller. buildRequestParams shapes the
            // final body from them.
            val params = http.buildRequestParams(mapOf("channel_id" to param.channelId, "cmb_param" to param.cmbParam))
            http.createService(SignService::class.java).querySignStatus(params, HttpCallback(context, SignStatus::class.java,
                object : PayServiceCallback<SignStatus> {
                    override fun onSuccess(result: SignStatus) = callback.onResult(result.status, result.msg.orEmpty(), result.data)
                    override fun onFail(error: Error) = callback.onResult(error.errno, error.errmsg.orEmpty(), null)
                }))
        }
    }

    @JvmStatic
    fun instance(): ISignApi = api
}
