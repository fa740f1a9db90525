/*
 * Builds the carpool home's requests to the carpool API host and sends them through
 * NetRequestManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** The carpool home's requests to the carpool host. */
object SFCHomeBiz {

    /** Asks whether the driver may still take order [oid]; errno 0 means yes. */
    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>): Any? {
        // This is a POST to the path dCheckStriveOrder on the carpool API base URL, with order_id
        // set to oid.
        val netParam = NetParam.Builder()
            .setBaseUrl(ApiConfig.getInstance().getSfcApiUrl())
            .setPath("dCheckStriveOrder")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("order_id", oid)
            .build()
        // Returns whatever NetRequestManager.request gives back, unchanged.
        return NetRequestManager.getInstance().request(netParam, callback)
    }
}
