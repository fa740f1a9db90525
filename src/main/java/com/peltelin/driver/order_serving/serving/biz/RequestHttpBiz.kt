/*
 * Builds one POST request for a carpool trip's route planning and hands it to the shared
 * NetRequestManager, which passes the parsed QueryRoutePlanningResponse to the given callback.
 * Whatever request returns goes back to the caller unchanged.
 */
package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse

/** The serving page's requests to the API host. */
class RequestHttpBiz {

    fun queryRoutePlanning(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse>): Any? {
        // The base URL is read from ApiConfig on every call, so a changed host applies from the
        // next request on.
        val netParam = NetParam.Builder()
            .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
            .setPath("dQueryRoutePlanning")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("travel_id", travelId)
            .build()
        return NetRequestManager.getInstance().request(netParam, callback)
    }
}
