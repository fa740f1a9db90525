/*
 * Handles both answers to the end-off intercept dialog: each one clears the showing flag on
 * EndOffInterveneDialog, and cancel also requests endOff when the intercept type is 1.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.api.OnlineStateServiceProvider as OnlineStateBusinessServiceProvider

class EndOffInterceptCallback(private val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : DialogServiceProvider.SimpleResultCallback<Any?>() {
    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.updateShowing(false)
    }

    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        // For any other type, cancel only clears the flag; endOff runs with freshly created
        // params, not values taken from interceptData.
        if (interceptData.type == 1) {
            OnlineStateBusinessService.getInstance()
                    .endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        EndOffInterveneDialog.updateShowing(false)
    }
}
