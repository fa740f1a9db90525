/*
 * Fetches the route plan for one travel id and passes it to a listener, with a loading indicator
 * shown while the request runs. start stores the id and listener, then requestRouteList sends the
 * query with a timeout guard armed on the same callback. A response that fails checkResponse, or
 * any network error, opens a non-cancelable retry dialog whose button runs the request again.
 * Accepted route lists go into a companion-level field shared by every instance and read through
 * getRouteList.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity

import com.didi.sdk.business.api.DialogServiceLocator
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.biz.RequestHttpBiz
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache


class RoutePlanUtil {

    /**
     * Set by start and reused unchanged by every retry from the dialog.
     */
    private var travelId : String? = null
    private var routePlanListener: RoutePlanListener? = null

    interface RoutePlanListener {
        fun onRouteListLoaded(routeList: List<NRoutePlanData>?)
    }

    private fun requestRouteList(activity: Activity) {

        val timeoutUtil = TimeOutUtil()

        // Returning before showLoading means no loading indicator is left to dismiss; passing this
        // check is also what keeps travelId!! below from failing.
        if (TextUtil.isEmpty(travelId)) {
            Logger.getInstance().info(TAG, "travelId == null")
            return
        }

        DialogServiceLocator.getInstance().showLoading()

        val callback = object :
            NetRequestCallback<QueryRoutePlanningResponse> {
            override fun onReceiveResponse(s: String?, response: QueryRoutePlanningResponse?) {

                // Dismissal comes before the timeout check, so the indicator closes even when a
                // late response is then dropped.
                DialogServiceLocator.getInstance().dismissLoading()

                // Once timeoutUtil reports a timeout, the late result is ignored; otherwise the
                // timer is cancelled before the result is used.
                if (timeoutUtil.isTimeOut()) {
                    return
                }
                timeoutUtil.cancel()

                if (!checkResponse(response)) {
                    showRetryDialog(activity)
                    return
                }

                val routeList = response?.data?.routeList
                setRouteList(routeList)
                // The listener receives the same list just stored in the companion field.
                routePlanListener?.onRouteListLoaded(routeList)

                Logger.getInstance().info(TAG, "routePlan size = " + routeList?.size)
            }

            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                DialogServiceLocator.getInstance().dismissLoading()

                Logger.getInstance().info(
                    TAG,
                    "RoutePlanUtil onReceiveError：" + " errno = " + response?.errno + "， errmsg = " + response?.errmsg
                )

                if (timeoutUtil.isTimeOut()) {
                    return
                }

                timeoutUtil.cancel()
                // 对错误码进行兜底，不区分具体错误原因
                showRetryDialog(activity)
            }
        }

        // 超时兜底
        timeoutUtil.start(callback)
        RequestHttpBiz().queryRoutePlanning(travelId!!, callback)

    }

    /**
     * 开始拉取行程的路线规划数据
     */
    fun start(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        this.travelId = travelId
        this.routePlanListener = listener
        requestRouteList(context)
    }


    private fun showRetryDialog(activity: Activity) {
        DialogServiceLocator.getInstance().showDialog(
            activity, DialogServiceProvider.DialogInfo.Builder()
                .setTitle(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                .setContent(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                .setCancelable(false)
                .addButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(activity.getString(R.string.retry))
                        .setHighlight(true)
                        .setType(1)
                        .build()
                )
                .build()
        ) { which, _, _ ->
            if (which == 1) {//重新请求接口
                // Only a click reported as 1, matching the single button's type, retries; it uses
                // the stored travelId and listener, so a later start call changes what a pending
                // dialog retries.
                requestRouteList(activity)
            }

        }
    }

    /**
     * Checks run in order: non-empty list, errno 0, then the first route's oid must be in
     * OrderCache. For example, three routes with errno 0 whose first oid is not cached return
     * false and lead to the retry dialog. Only the first element's oid is checked.
     */
    private fun checkResponse(response: QueryRoutePlanningResponse?): Boolean {
        val routeList = response?.data?.routeList
        if (routeList == null || routeList.isEmpty()) {
            Logger.getInstance().info(TAG, "onReceiveResponse：routeList is null")
            return false
        }

        // response cannot be null here because a non-null routeList was read from it.
        if (response!!.errno != 0) {
            Logger.getInstance().info(TAG, "onReceiveResponse：errno = " + response.errno + "， errmsg = " + response.errmsg)
            return false
        }

        val orderInfo = OrderCache.getInstance().getOrder(routeList.first().oid)
        if (orderInfo == null) {
            Logger.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }

        return true
    }

    companion object {
        const val TAG = "RoutePlanUtil =>"

        /**
         * Shared by all instances; starts as an empty list but becomes null if setRouteList is
         * given null.
         */
        private var routeList: List<NRoutePlanData>? = arrayListOf()

        @Synchronized
        @JvmStatic
        fun getRouteList(): List<NRoutePlanData>? {
            return routeList
        }

        @JvmStatic
        fun setRouteList(list: List<NRoutePlanData>?) {
            routeList = list
        }
    }
}
