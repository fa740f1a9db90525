/*
 * Takes the destination-county reply and closes the loading window in both callbacks. A response
 * with errno 0 posts its county to the view model. Every other outcome shows the error message as
 * a toast and leaves the county value untouched.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingWindowManager
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetAndShowDestCountyInfoCallback(
    val viewModel: SFCMatchOrderListViewModel
) : NetRequestCallback<SFCDestCountyResponse> {
    override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingWindowManager.getInstance().dismissLoading()

        if (response != null && response.errno == 0) {
            // A missing data object or county gives a posted null.
            viewModel.destCountyLiveData
                .postValue(response.data?.destCounty)
        } else {
            ToastService.getInstance().showToast(response?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingWindowManager.getInstance().dismissLoading()
        ToastService.getInstance().showToast(response?.errmsg)
    }
}
