/*
 * Builds and sends a POST request to the server's dUpdateDeparture path carrying an update id and
 * an order id, with the thread type set to MAIN, and hands the result to a NetRequestManager
 * callback typed as ModifyDepartureResultModel.
 */
package com.peltelin.driver.order_serving.modifydeparture.api

import com.didi.sdk.business.api.ApiConfig as ServerConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel

/**
 * 通知后台更新出发点
 */
class ModifyDepartureBiz {

    /**
     * Null updateId or oid values go straight into addParam unchecked; the untyped return value is
     * whatever NetRequestManager.request returns, while the parsed result goes only to the
     * callback, which may itself be null.
     */
    fun updateDeparture(updateId: String?, oid: String?, callback: NetRequestCallback<ModifyDepartureResultModel>?): Any? {
        val param = NetParam.Builder()
                .setBaseUrl(ServerConfig.getInstance().baseUrl)
                .setPath("dUpdateDeparture")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("update_id", updateId)
                .addParam("oid", oid)
                .build()

        return NetRequestManager.getInstance().request(param, callback)
    }
}
