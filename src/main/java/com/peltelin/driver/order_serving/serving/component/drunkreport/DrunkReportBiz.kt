/*
 * Sends an order's two drunk-passenger requests through NetRequestManager. requestReportInfo
 * fetches a question with its answers, and report posts a question id and answer type for the
 * order. Both start from the same POST shape built by param.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-passenger report requests to the API host. */
object DrunkReportBiz {

    /**
     * Returns an unbuilt builder, fresh on each call, so each request adds its own fields before
     * build and no parameter carries over from one request to the next.
     */
    private fun param(path: String) = NetParam.Builder()
        .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
        .setPath(path)
        .setRequestType(NetRequestType.POST)
        .setThreadType(ThreadType.MAIN)

    /**
     * The order id is sent as oid, next to question_id and answer_type.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) =
        NetRequestManager.getInstance().request(param("dDrunkReport").addParam("oid", orderId)
            .addParam("question_id", questionId).addParam("answer_type", answerType).build(), callback)

    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) =
        NetRequestManager.getInstance().request(param("dGetDrunkReportInfo").addParam("oid", orderId).build(), callback)
}
