/*
 * One-button listener for a system intercept dialog: confirm notifies the optional callback
 * through onCancel, opens the button url if it is non-empty, then dismisses. Unlike
 * SystemInterceptAlertListener there is no cancel button info, and cancel does nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.ResultCallback<Any?>?, private val activity: Activity, private val controller: DialogController) : KfDialog.ButtonListener {
    override fun confirm() {
        // The callback and the navigation run only when buttonInfo is non-null; a null buttonInfo
        // just dismisses the dialog.
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            if (callback != null) {
                callback.onCancel(null, null, null)
            }
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                PageTypeResolver.getInstance().openPage(activity, buttonInfo.url)
            }
        }
        controller.dismiss()
    }

    override fun cancel() {}
}
