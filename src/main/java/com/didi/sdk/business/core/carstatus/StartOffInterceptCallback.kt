/*
 * Dialog result callback whose only override calls startOff when the dialog is cancelled; confirm
 * keeps the SimpleResultCallback behaviour.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

class StartOffInterceptCallback : DialogServiceProvider.SimpleResultCallback<Any?>() {
    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }
}
