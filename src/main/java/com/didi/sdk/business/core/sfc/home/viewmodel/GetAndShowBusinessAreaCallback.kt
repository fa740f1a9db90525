/*
 * Takes the business-area reply and closes the loading window on every path. A response with errno
 * 0 posts its business area to the view model. A null response, any other errno or a transport
 * error only shows the server message as a toast.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingWindowManager
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetAndShowBusinessAreaCallback(
    val viewModel: SFCMatchOrderListViewModel
) : NetRequestCallback<SFCBusinessAreaResponse> {
    override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
        LoadingWindowManager.getInstance().dismissLoading()

        if (response != null && response.errno == 0) {
            // The data or its business area may be null, and then null is posted.
            viewModel.businessAreaLiveData.postValue(response.data?.businessArea)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingWindowManager.getInstance().dismissLoading()
        ToastService.getInstance().showToast(response?.errmsg)
    }
}
