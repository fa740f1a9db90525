/*
 * Fetches a route dialog model for a travel id and shows it as a TravelRouteDialogFragment on the
 * current top activity. queryRoute shows a loading indicator, and both network callbacks hide it
 * before either passing the model to showDialog or toasting the server's message. The one shared
 * field, mDialogFragment, is set right after a successful show and cleared either by dismissDialog
 * or by the fragment's own dismiss listener. While the referenced fragment reports that it is
 * showing, showDialog refuses to open another one.
 */
package wk

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.LoadingWindowManager as LoadingHelper
import com.didi.sdk.business.api.Logger as LogHelper
import com.didi.sdk.business.api.ToastService as ToastHelper
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil
import annotations.ExportedApi
import rk.TravelRequests as TravelRequest
import tk.TravelRouteDialogFragment

/**
 * DMC弹窗中心弹窗管理类。
 *
 * 负责从服务端请求弹窗数据，在合适的时机展示DMC中心弹窗，关闭弹窗。
 */
object TravelRouteDialogManager {

    /**
     * LOG TAG
     */
    const val TAG = "TravelRouteDialogManager -> "

    /**
     * dmc弹窗的DialogFragment实例
     */
    private var mDialogFragment: TravelRouteDialogFragment? = null

    /**
     * 关闭弹窗。
     */
    @JvmStatic
    @ExportedApi
    fun dismissDialog() {
        // Acts only when a fragment is held and it reports showing; a held fragment that is not
        // showing is left untouched and stays referenced.
        if (mDialogFragment != null && (mDialogFragment == null || mDialogFragment!!.isShowing())) {
            mDialogFragment?.dismiss()
            mDialogFragment = null
        }
    }

    /**
     * 请求弹窗数据，在合适的时机弹出弹窗。
     */
    @JvmStatic
    @ExportedApi
    fun queryRoute(travelId: String?) {
        // Ids that TextUtil treats as empty return here, before the loading indicator appears, so
        // nothing needs hiding.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        LoadingHelper.getInstance().showLoading(null)
        val request  = TravelRequest()
        request.queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveResponse(
                url: String?,
                data: SFCQueryRouteResponse?
            ) {
                LoadingHelper.getInstance().dismissLoading()
                // A dialog is shown only when the response carries a dialog model and errno is 0;
                // a null response takes the else branch and passes a null message to the toast.
                if (data?.dialogModel != null && data.errno == 0) {
                    // toString turns the nullable parameter into the non-null String that
                    // showDialog requires.
                    showDialog(travelId.toString(), data.dialogModel)
                } else {
                    ToastHelper.getInstance().showToast(data?.errmsg)
                }
            }

            override fun onReceiveError(url: String?, error: BaseNetResponse?) {
                LoadingHelper.getInstance().dismissLoading()
                ToastHelper.getInstance().showToast(error?.errmsg)
            }
        })
    }


    /**
     * Returns after only logging when a referenced dialog is still showing, when the top activity
     * is destroyed, or when it is not a FragmentActivity with a fragment manager; in each of those
     * cases the model is dropped.
     */
    private fun showDialog(travelId: String, model: SFCRouteDialogModel) {
        if (mDialogFragment != null && mDialogFragment!!.isShowing()) {
            LogHelper.getInstance().info(TAG, "HomeDmcCenterDialogFragment isShowing")
            return
        }
        val topActivity = ContextProvider.getInstance().topActivity
        if (ActivityUtils.isDestroyed(topActivity)) {
            LogHelper.getInstance().info(TAG, "HomeDmcCenterDialogFragment topActivity is illegal")
            return
        }
        val fragmentActivity: FragmentActivity? =
            if (topActivity is FragmentActivity) topActivity else null
        val fragmentManager: FragmentManager? = fragmentActivity?.supportFragmentManager
        if (fragmentManager == null) {
            LogHelper.getInstance().info(
                TAG,
                "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null"
            )
            return
        }
        val dialog =  TravelRouteDialogFragment.newInstance(travelId, model)
        // Clears the shared reference when the dialog is closed by any path, not only through
        // dismissDialog, so later showDialog calls are not blocked by a stale fragment.
        dialog.setOnDismissListener(object : TravelRouteDialogFragment.OnDismissListener {
            override fun onDismiss() {
                mDialogFragment = null
            }
        })
        dialog.show(fragmentManager)
        // Assigned only after show; any earlier reference that was not showing is overwritten
        // here.
        mDialogFragment = dialog
    }

}
