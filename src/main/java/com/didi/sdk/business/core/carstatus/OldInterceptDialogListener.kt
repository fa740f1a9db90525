/*
 * Button listener for the older intercept dialog: confirm opens the response's left_url, cancel
 * opens its right_url, and both then dismiss the controller. The init block copies the constructor
 * parameters into the fields, so they are set before any button callback can run.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.api.OnlineStateServiceProvider as OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogController
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

//老的拦截弹框
class OldInterceptDialogListener(data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData, controller: DialogController, context: Context?) : KfDialog.ButtonListener {
    private val controller: DialogController
    private val context: Context?
    private val data: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData
    override fun confirm() {
        val leftUrl = data.left_url
        openUrl(leftUrl)
        controller.dismiss()
    }

    override fun cancel() {
        val rightUrl = data.right_url
        openUrl(rightUrl)
        controller.dismiss()
    }

    /**
     * A null context or an empty url skips navigation, but both callers still dismiss the dialog
     * afterwards.
     */
    private fun openUrl(url: String) {
        if (context != null && !TextUtil.isEmpty(url)) {
            PageTypeResolver.getInstance().openPage(context, url)
        }
    }

    init {
        this.data = data
        this.controller = controller
        this.context = context
    }
}
