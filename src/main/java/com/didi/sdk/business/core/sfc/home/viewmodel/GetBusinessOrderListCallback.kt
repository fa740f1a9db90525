/*
 * Hands an order-list reply to the view model, tagged with the request type given at construction.
 * Only a response with errno 0 counts as success. Null responses, other errnos and transport
 * errors all go to the failure handler.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class GetBusinessOrderListCallback(
    val viewModel: SFCMatchOrderListViewModel,
    val requestType: Int
) : NetRequestCallback<SFCOrderResponse>{

    override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
        if (response != null && response.errno == 0) {
            viewModel.onOrderListSuccess(requestType, response)
        } else {
            viewModel.onOrderListFailure(requestType, response)
        }
    }

    /**
     * The response here may be null.
     */
    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.onOrderListFailure(requestType, response)
    }

}
