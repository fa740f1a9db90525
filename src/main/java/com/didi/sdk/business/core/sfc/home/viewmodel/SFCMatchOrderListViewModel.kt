/*
 * Turns order-list replies into LiveData, posting each success or failure with its request type so
 * an observer knows which request it answers.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse

/** The carpool match-order list: its orders by request type, the business area and county. */
class SFCMatchOrderListViewModel : ViewModel() {

    val businessAreaLiveData = MutableLiveData<String?>()
    val destCountyLiveData = MutableLiveData<String?>()
    val orderListLiveData = MutableLiveData<Pair<Int, List<SFCOrderResponse.Order>>>()
    val errorLiveData = MutableLiveData<Pair<Int, String?>>()

    fun onOrderListSuccess(requestType: Int, response: SFCOrderResponse) {
        // Null data or null orders post an empty list, never null; postValue works from any
        // thread, and posts that land before the main thread runs keep only the last.
        orderListLiveData.postValue(requestType to response.data?.orders.orEmpty())
    }

    fun onOrderListFailure(requestType: Int, response: BaseNetResponse?) {
        errorLiveData.postValue(requestType to response?.errmsg)
    }
}
