/*
 * Sends a drunk-driving report and fetches report info through DrunkReportBiz, turning each
 * network callback into a two-way success or failure callback. A null response, a nonzero errno or
 * missing data counts as failure, and only the data payload is passed on success.
 * reportFromTripInfoPage goes through report with a TripInfoPageReportCallback, whose default
 * success handler sends the ACTION_TRIP_DRUNK_REPORT_SUCCEED broadcast. requestWhenWaitPassenger
 * applies the same failure rule to the info request. The private constructor means callers use the
 * companion functions, not instances.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private  constructor() {

    companion object {

        /**
         * 上报成功后展示结果页，自动消失时间
         */
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * Loading超时时间
         */
        internal const val REPORT_LOADING_TIMEOUT: Long = 6*1000

        /**
         * 广播：酒驾上报成功
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 酒后上报
         *
         * @param orderId    需要上报的订单id
         * @param questionId 问题id
         * @param answerType 回答类型
         * @param callback   网络请求的回调
         */
        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // If any of the three values is empty, the call fails at once before any network
            // request, so onReportFailed runs synchronously on the calling thread.
            if (TextUtil.isEmpty(orderId)
                || TextUtil.isEmpty(questionId)
                || TextUtil.isEmpty(answerType)) {
                //某项必现参数为空
                Logger.getInstance().info("", "report cancel")
                callback.onReportFailed()
                return
            }

            // The !! assertions rely on the check above having already returned for null values.
            DrunkReportBiz.report(
                orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(tag: String?, response: DrunkReportResult?) {
                        // Success needs all three conditions; for example, errno 0 with null data
                        // still reports failure.
                        if (response == null || response.errno != 0 || response.data == null) {
                            //请求结果null或errno != 0算作上报失败
                            callback.onReportFailed()
                            return
                        }
                        // Only the data payload reaches the caller; errno and the other response
                        // fields are dropped here.
                        callback.onReportSucceeded(response.data) //上报成功
                    }

                    // Network errors are not told apart from business failures; the caller gets
                    // the same onReportFailed either way.
                    override fun onReceiveError(tag: String?, resp: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                }
            )
        }

        /**
         * 行程详情页调用
         */
        @JvmStatic
        fun reportFromTripInfoPage(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // answerType is non-null here, unlike in report, but report still rejects it if it is
            // empty.
            report(orderId, questionId, answerType, callback)
        }

        /**
         * 上报信息请求
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportBiz.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(tag: String?, response: DrunkReportInfo?) {
                    // Same failure rule as report: a null response, a nonzero errno or null data.
                    if (response == null || response.errno != 0 || response.data == null) {
                        //请求结果null或errno != 0算作请求失败
                        callback.onRequestFailed()
                        return
                    }
                    callback.onRequestSucceeded(response.data)
                }

                override fun onReceiveError(tag: String?, resp: BaseNetResponse?) {
                    callback.onRequestFailed()
                }
            })
        }
    }

    //上报结果的回调
    interface ReportCallback {
        /**
         * 上报成功
         *
         * @param info 上报成功信息
         */
        fun onReportSucceeded(info: DrunkReportResult.Data)

        /**
         * 上报失败
         */
        fun onReportFailed()
    }

    //信息请求的回调
    interface RequestReportInfoCallback {
        /**
         * 请求失败
         */
        fun onRequestFailed()
        /**
         * 请求成功
         * @param info 回调数据
         */
        fun onRequestSucceeded(info: DrunkReportInfo.Data)
    }

    /**
     * Implementers must still supply onReportFailed, and an override of onReportSucceeded that
     * does not call super drops the broadcast.
     */
    abstract class TripInfoPageReportCallback: ReportCallback {
        //返回(行程详情页、乘客端)的上报结果回调需要发送广播
        public override fun onReportSucceeded(info: DrunkReportResult.Data) {
            // The broadcast carries only the action string, with no order id or result data.
            BroadcastUtil.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

}
