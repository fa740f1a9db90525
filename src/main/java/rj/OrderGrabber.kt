/*
 * Guards against more than one grab request in flight: a grab call made while another is pending
 * returns at once. The flag clears when the answer or error comes back. After release, answers
 * still clear the flag but no longer reach the callback. A response with errno 0 counts as
 * success; anything else, including a null response, is reported as a failure.
 */
package rj

import androidx.lifecycle.LifecycleOwner
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import uj.TouchEvent

/** Takes one order at a time ("striving") and tells its callback how it went. */
class OrderGrabber(private val callback: GrabOrderCallback?) {

    interface GrabOrderCallback {
        fun onGrabSuccess(order: BroadOrder)
        fun onGrabFail(order: BroadOrder, errno: Int, errmsg: String?)
    }

    @Volatile
    private var striving = false
    @Volatile
    private var released = false

    fun grab(owner: LifecycleOwner, order: BroadOrder, touch: TouchEvent, api: OrderApi, extra: Any?) {
        if (striving) return
        striving = true
        api.grab(order, touch, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                striving = false
                if (released) return
                // A null response, or a null error on the other path, is reported to onGrabFail
                // with errno -1.
                if (response?.errno == 0) callback?.onGrabSuccess(order) else callback?.onGrabFail(order, response?.errno ?: -1, response?.errmsg)
            }

            override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                striving = false
                if (!released) callback?.onGrabFail(order, error?.errno ?: -1, error?.errmsg)
            }
        })
    }

    fun release() {
        released = true
    }

    fun isStriving() = striving
}
