/*
 * Fetches the instant order list and grabs single orders, allowing at most one list request in
 * flight at a time. Each public request method records the scene, builds a RequestEnv and passes
 * it through cancelIfBusy. If the gate allows it, the method calls the matching api method and
 * stores the returned handle in requestTag. The shared FetchDataListener clears that handle on the
 * main thread and routes the response to FetchDataCallback. While OrderGrabber is grabbing, new
 * fetches are refused, and release cancels any pending request and frees the grabber.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.ErrorCode
import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.core.orderselector.view.FetchDataCallback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.util.NetworkUtil

import rj.OrderApi
import rj.OrderGrabber
import uj.RequestConfig as RequestEnv
import uj.TouchEvent

class InstantOrderRequestManager @JvmOverloads constructor(
    private val api: rj.OrderApi = rj.OrderApi(OrderTabType.HH_SELECTOR),
    private val fetchLifecycleOwner: () -> LifecycleOwner?,
    private val fetchTouchEvent: () -> TouchEvent,
    private val fetchSortTYpe: () -> Int,
    private val fetchDataCallback: FetchDataCallback,
    grabOrderCallback: OrderGrabber.GrabOrderCallback
) {
    /**
     * Handle returned by the api for the pending request; non-null means busy, and it is cleared
     * by the listener on response or error, or by release.
     */
    private var requestTag: Any? = null
    private val orderGrabber = OrderGrabber(grabOrderCallback)
    /**
     * One listener instance serves every request; each call overwrites its reqEnv, which is sound
     * only because cancelIfBusy prevents overlapping requests.
     */
    private val requestListener =
        FetchDataListener(fetchDataCallback) {
            requestTag = null
        }
    /**
     * Remembered so requestOnPullRefresh can choose between a first-in and a pull-to-refresh
     * request; requestOnLoadMore leaves it unchanged.
     */
    private var latestRequestScene = RequestScene.FIRST_IN

    fun requestOnFirstIn(securityReportInfo: TouchEvent? = null) {
        latestRequestScene = RequestScene.FIRST_IN
        val env = RequestEnv(latestRequestScene, OperationType.FIRST_IN)
        // cancelIfBusy has already reported onCancel or onNetError, so return without calling the
        // api.
        if (cancelIfBusy(env)) {
            return
        }
        BusinessLogger.get().log(logPrefix, "requestOnFirstIn2  ${env.requestScene}")
        // apply sets reqEnv before the listener is handed to the api, so the response is reported
        // with this request's env.
        requestTag = api
            .firstIn(env.requestScene, securityReportInfo, requestListener.apply { reqEnv = env })
    }

    fun requestOnAutoRefresh() {
        latestRequestScene = RequestScene.REFRESH_AUTO
        val env = RequestEnv(latestRequestScene, OperationType.AUTO_REFRESH)
        if (cancelIfBusy(env)) {
            return
        }
        BusinessLogger.get().log(logPrefix, "requestOnAutoRefresh2  ${env.requestScene}")
        requestTag = api
            .autoRefresh(env.requestScene, fetchSortTYpe(), requestListener.apply { reqEnv = env })
    }

    /**
     * Because the scene is not recorded here, a later pull refresh follows whichever scene was set
     * before.
     */
    fun requestOnLoadMore() {
        val env = RequestEnv(RequestScene.REFRESH_MANUAL, OperationType.PULL_TO_LOAD_MORE)
        if (cancelIfBusy(env)) {
            return
        }
        BusinessLogger.get().log(logPrefix, "requestOnLoadMore2  ${env.requestScene}")
        requestTag = api
            .loadMore(
                env.requestScene,
                fetchSortTYpe(),
                fetchTouchEvent(),
                requestListener.apply { reqEnv = env }
            )
    }

    fun requestOnPullRefresh(isTigerByPullRefresh: Boolean = false) {
        // For example, after requestOnAutoRefresh the scene is REFRESH_AUTO, so this takes the
        // pull-to-refresh path; only while the scene is still FIRST_IN is first-in repeated.
        // eventType is 1 when triggered by a pull and 2 otherwise.
        when (latestRequestScene) {
            RequestScene.FIRST_IN -> requestOnFirstIn(fetchTouchEvent().also {
                it.eventType = if (isTigerByPullRefresh) 1 else 2
            })
            else -> requestOnPullToRefresh(fetchTouchEvent().also {
                it.eventType = if (isTigerByPullRefresh) 1 else 2
            })
        }
    }


    fun requestOnPullToRefresh(securityReportInfo: TouchEvent? = null) {
        latestRequestScene = RequestScene.REFRESH_MANUAL
        val env = RequestEnv(latestRequestScene, OperationType.PULL_TO_REFRESH)
        if (cancelIfBusy(env)) {
            return
        }
        BusinessLogger.get().log(logPrefix, "requestOnPullToRefresh2  ${env.requestScene}")
        requestTag = api
            .pullToRefresh(
                env.requestScene,
                fetchSortTYpe(),
                securityReportInfo ?: fetchTouchEvent().also { it.eventType = 1 },
                requestListener.apply { reqEnv = env }
            )
    }

    fun requestOnGrabFailed() {
        // A failed grab reloads under the auto-refresh scene, so a following pull refresh goes
        // through requestOnPullToRefresh.
        latestRequestScene = RequestScene.REFRESH_AUTO
        val env = RequestEnv(latestRequestScene, OperationType.ORDER_GRAB_FAIL)
        if (cancelIfBusy(env)) {
            return
        }
        BusinessLogger.get().log(logPrefix, "requestOnGrabFailed2 ${env.requestScene}")
        requestTag = api
            .grabFailed(env.requestScene, fetchSortTYpe(), requestListener.apply { reqEnv = env })
    }

    fun requestOnSortTypeChanged(sortType: Int) {
        latestRequestScene = RequestScene.REFRESH_MANUAL
        val env = RequestEnv(latestRequestScene, OperationType.SORT_TYPE_CHANGED)
        if (cancelIfBusy(env)) {
            return
        }
        BusinessLogger.get().log(logPrefix, "requestOnSortTypeChanged2 $sortType   ~  ${env.requestScene}")
        requestTag = api
            .sortTypeChanged(
                env.requestScene,
                sortType,
                fetchTouchEvent().also { it.eventType = 3 },
                requestListener.apply { reqEnv = env }
            )
    }

    fun release() {
        BusinessLogger.get().log(logPrefix, "release")
        // Clearing the tag lets later requests pass cancelIfBusy again.
        requestTag?.let {
            api.cancel(it)
            requestTag = null
        }
        orderGrabber.release()
    }

    fun apiTag() = api.tag()

    fun grabOrder(broadOrder: BroadOrder, cheatModel: TouchEvent) {
        BusinessLogger.get().log(logPrefix, "grabOrder")
        val lifecycleOwner = fetchLifecycleOwner()
        // Grabbing runs only when an owner exists and is at least STARTED; otherwise the attempt
        // is only logged, and no callback is invoked.
        if (lifecycleOwner != null && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            orderGrabber.grab(
                lifecycleOwner,
                broadOrder,
                cheatModel,
                api,
                null
            )
        } else {
            BusinessLogger.get().log(
                logPrefix,
                "grabOrder fail, lifecycleOwner=${lifecycleOwner} currentState=${lifecycleOwner?.lifecycle?.currentState}"
            )
        }
    }

    fun isStriving() = orderGrabber.isStriving()

    /**
     * 是否取消当前请求
     */
    private fun cancelIfBusy(env: RequestEnv): Boolean {
        // Checks run in order: pending request, then grabbing, then network. Only the network
        // check reports onNetError, and onRequest fires just before the caller issues the api
        // call.
        if (requestTag != null) {
            //正在请求不再发起新的请求
            BusinessLogger.get().log(logPrefix, "cancel fetchData (is fetching data)")
            fetchDataCallback.onCancel(env)
            return true
        }
        if (orderGrabber.isStriving()) {
            //正在抢单不适合发起新的请求
            BusinessLogger.get().log(logPrefix, "cancel fetchData (is striving)")
            fetchDataCallback.onCancel(env)
            return true
        }

        if (!NetworkUtil.isNetworkAvailable(ContextProvider.getInstance().getAppContext())) {
            BusinessLogger.get().log(logPrefix, "cancel fetchData (net err)")
            fetchDataCallback.onNetError(env)
            return true
        }
        fetchDataCallback.onRequest(env)
        return false
    }

    /**
     * Bridges network results to FetchDataCallback; resetReqTag lets the owning manager clear its
     * requestTag.
     */
    class FetchDataListener(var callback: FetchDataCallback, val resetReqTag: () -> Unit) :
        NetRequestCallback<InstantOrderListResponse> {
        lateinit var reqEnv: RequestEnv

        override fun onReceiveResponse(id: String?, response: InstantOrderListResponse?) {
            // Work is posted to the main thread, so requestTag stays set until this block runs
            // there.
            Schedulers.runOnMain({
                resetReqTag()
                // A null response has a null errno, so it falls into the else branch and reports
                // onEmpty.
                when (response?.errno) {
                    ErrorCode.SUCCESS.code -> {
                        //成功
                        response.data?.let {
                            // Each order's mPullType is set to 4 in place before the detail is
                            // delivered; success without data reports onEmpty.
                            callback.onOrderInfo(reqEnv, it.detail.also { detail ->
                                detail.orders?.forEach { order ->
                                    order.mPullType = 4
                                }
                            })
                        } ?: callback.onEmpty(reqEnv)
                    }

                    ErrorCode.DISALLOW.code -> {
                        //订单Selector不可用
                        response.data?.orderSelectorDisableInfo?.let {
                            // DISALLOW without disable info reports onEmpty instead.
                            callback.onDisabled(reqEnv, it)
                        } ?: callback.onEmpty(reqEnv)
                    }

                    else -> {
                        response?.data?.onlineStatusResponse?.let {
                            // Any other errno reports the online status if present, and onEmpty
                            // otherwise.
                            callback.onOnlineStatus(reqEnv, it)
                        } ?: callback.onEmpty(reqEnv)
                    }
                }
            }, 0L)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            Schedulers.runOnMain({
                // Any error clears the tag and reports onNetError, whatever the response contains.
                resetReqTag()
                callback.onNetError(reqEnv)
            }, 0L)
        }
    }

    companion object {
        private const val logPrefix = "InstantOrderRequestManager -> "
    }
}
