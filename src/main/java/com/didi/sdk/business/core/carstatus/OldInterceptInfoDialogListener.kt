/*
 * Single-action listener for the older intercept info dialog: confirm opens right_url when
 * useRight is true and left_url otherwise, then dismisses the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.api.OnlineStateServiceProvider as OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInterceptInfoDialogListener(private val useRight: Boolean, private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData, private val context: Context?, private val controller: DialogController) : KfDialog.ButtonListener {
    override fun confirm() {
        var url: String? = null
        url = if (useRight) {
            data.right_url
        } else {
            data.left_url
        }
        // Navigation is skipped when the chosen url is empty or there is no context, yet the
        // dialog is still dismissed below.
        if (!TextUtil.isEmpty(url) && context != null) {
            PageTypeResolver.getInstance().openPage(context, url)
        }
        controller.dismiss()
    }

    /**
     * Cancel neither opens a page nor dismisses the dialog.
     */
    override fun cancel() {}
}
