/*
 * Builds POST requests for the order selector's list and grab endpoints on the API base URL, with
 * answers delivered on the main thread. Every list variant goes through one private builder that
 * adds the tab and an operation name and returns a fresh tag object. Cancelling a tag only puts it
 * in a shared concurrent set. When the answer arrives, the wrapping callback checks for that mark
 * and removes it, so a cancelled request's answer is swallowed and never reaches the caller. Grab
 * requests carry no tag, so they cannot be cancelled this way.
 */
package rj

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.constants.RequestScene
import com.didi.sdk.business.core.orderselector.model.InstantOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import uj.TouchEvent

/** The order selector's list and grab requests to the API host; each returns its request tag. */
class OrderApi(private val tabType: OrderTabType) {

    /**
     * Holds the tags whose answers must be dropped. The set is concurrent so that cancel and the
     * answer callbacks can both touch it without extra locking.
     */
    private val cancelled = java.util.Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<Any, Boolean>())

    private fun list(operation: String, scene: RequestScene, sort: Int?, touch: TouchEvent?, callback: NetRequestCallback<InstantOrderListResponse>): Any {
        // Each call makes a new plain object, and tags are compared by identity, so no two
        // requests ever share a tag.
        val tag = Any()
        val builder = NetParam.Builder()
            .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
            .setPath("dGetInstantOrderList")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("tab", tabType.name)
            .addParam("operation", operation)
            .addParam("scene", scene.name)
        // sort_type and touch_type are sent only when given. For example, first_in sends no sort,
        // and auto_refresh and grab_failed send no touch type.
        sort?.let { builder.addParam("sort_type", it) }
        touch?.let { builder.addParam("touch_type", it.eventType) }
        NetRequestManager.getInstance().request(builder.build(), object : NetRequestCallback<InstantOrderListResponse> {
            override fun onReceiveResponse(id: String?, response: InstantOrderListResponse?) {
                // remove both checks for the cancel mark and clears it. A cancelled tag therefore
                // suppresses exactly one answer, whether success or error, and is no longer in the
                // set afterward.
                if (!cancelled.remove(tag)) callback.onReceiveResponse(id, response)
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                if (!cancelled.remove(tag)) callback.onReceiveError(id, error)
            }
        })
        return tag
    }

    /**
     * Each public list call fixes the operation string. For example, loadMore(scene, 2, touch, cb)
     * posts the tab, operation "load_more", the scene, sort_type 2 and the touch's event type.
     */
    fun firstIn(scene: RequestScene, touch: TouchEvent?, callback: NetRequestCallback<InstantOrderListResponse>) = list("first_in", scene, null, touch, callback)
    fun autoRefresh(scene: RequestScene, sort: Int, callback: NetRequestCallback<InstantOrderListResponse>) = list("auto_refresh", scene, sort, null, callback)
    fun loadMore(scene: RequestScene, sort: Int, touch: TouchEvent, callback: NetRequestCallback<InstantOrderListResponse>) = list("load_more", scene, sort, touch, callback)
    fun pullToRefresh(scene: RequestScene, sort: Int, touch: TouchEvent, callback: NetRequestCallback<InstantOrderListResponse>) = list("pull_to_refresh", scene, sort, touch, callback)
    fun grabFailed(scene: RequestScene, sort: Int, callback: NetRequestCallback<InstantOrderListResponse>) = list("grab_failed", scene, sort, null, callback)
    fun sortTypeChanged(scene: RequestScene, sort: Int, touch: TouchEvent, callback: NetRequestCallback<InstantOrderListResponse>) = list("sort_changed", scene, sort, touch, callback)

    /** The answer to the request of [tag] is dropped. */
    fun cancel(tag: Any) {
        // This only marks the tag. The request itself still runs, and its answer is discarded in
        // the wrapper built by list.
        cancelled.add(tag)
    }

    /**
     * Names this api after its tab: "OrderApi-" followed by the enum constant's name.
     */
    fun tag(): String = "OrderApi-" + tabType.name

    /** Asks to take [order]; errno 0 means the driver got it. */
    fun grab(order: BroadOrder, touch: TouchEvent, callback: NetRequestCallback<BaseNetResponse>) {
        // Uses the same base URL, POST and main-thread settings as the list calls, but passes the
        // caller's callback straight through, so cancel has no effect on grabs.
        val netParam = NetParam.Builder()
            .setBaseUrl(ApiConfig.getInstance().getBaseUrl())
            .setPath("dGrabOrder")
            .setRequestType(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("order_id", order.oid)
            .addParam("touch_type", touch.eventType)
            .build()
        NetRequestManager.getInstance().request(netParam, callback)
    }
}
