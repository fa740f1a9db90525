/*
 * Two-button listener for a system intercept alert: confirm uses buttonInfo and reports onConfirm,
 * while cancel uses cancelButtonInfo and reports onCancel. On each side, a present button info
 * first notifies the optional callback and then opens its url if the url is non-empty. The dialog
 * is dismissed in every case.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptAlertListener(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.ResultCallback<Any?>?, private val activity: Activity, private val controller: DialogController, private val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.ButtonListener {
    override fun confirm() {
        // A null buttonInfo skips both the callback and navigation, so without button data the
        // callback never hears about the click.
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            if (callback != null) {
                callback.onConfirm(null, null, null)
            }
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                PageTypeResolver.getInstance().openPage(activity, buttonInfo.url)
            }
        }
        controller.dismiss()
    }

    override fun cancel() {
        if (cancelButtonInfo != null) {
            val clickEvent = cancelButtonInfo.clickEvent
            if (callback != null) {
                callback.onCancel(null, null, null)
            }
            if (!TextUtil.isEmpty(cancelButtonInfo.url)) {
                PageTypeResolver.getInstance().openPage(activity, cancelButtonInfo.url)
            }
        }
        controller.dismiss()
    }
}
