/*
 * Fetches one page of a message tab. request posts tab_type and page to the API base URL on path
 * dGetMsgList, asks for the answer on the main thread, and passes the parsed PagerInfo, or a
 * failure, to the Callback set at that moment. It returns whatever the request manager returns for
 * the request.
 */
package msglist

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Asks the API host for one page of a message tab. */
class MsgRequest {

    interface Callback {
        fun onResult(info: PagerInfo?)
        fun onFailure()
    }

    /**
     * The answer handlers read this field when the answer arrives, not when the request is sent. A
     * callback set or cleared in between is the one that hears the result, and null drops it.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun request(tabType: Int, page: Int): Any? {
        val netParam = NetParam.Builder()
            .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
            .setPath("dGetMsgList")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("tab_type", tabType)
            .addParam("page", page)
            .build()
        return NetRequestManager.getInstance().request(netParam, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(id: String?, response: PagerInfo?) {
                callback?.onResult(response)
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                callback?.onFailure()
            }
        })
    }
}
