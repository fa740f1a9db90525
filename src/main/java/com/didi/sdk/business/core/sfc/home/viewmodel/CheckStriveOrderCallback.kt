/*
 * Takes the reply to a strive-order check, closes the loading window first and passes the result
 * to the caller's block as a Boolean. Only a response that exists and has errno 0 counts as true.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingWindowManager
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class CheckStriveOrderCallback(
    val checkResultBlock: (Boolean) -> Unit
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
        LoadingWindowManager.getInstance().dismissLoading()

        if (response != null && response.errno == 0) {
            checkResultBlock.invoke(true)
        } else {
            // On a null response, errmsg is null and is still passed to the toast.
            ToastService.getInstance().showToast(response?.errmsg)
            checkResultBlock.invoke(false)
        }
    }

    /**
     * A transport error is handled like a rejected reply: toast, then false.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingWindowManager.getInstance().dismissLoading()
        ToastService.getInstance().showToast(response?.errmsg)
        checkResultBlock.invoke(false)
    }
}
