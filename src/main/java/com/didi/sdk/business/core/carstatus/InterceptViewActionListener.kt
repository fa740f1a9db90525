/*
 * Maps dialog button actions to trip end page broadcasts: scheme type 4 sends the finish action
 * and takes precedence over the button type, otherwise button type 2 sends the resume-countdown
 * action, and any other combination sends nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.tools.BroadcastUtil

class InterceptViewActionListener : DialogServiceProvider.ButtonActionListener {
    override fun onAction(buttonType: Int, schemeType: Int, key: String?) {
        if (schemeType == 4) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page"))
        } else if (buttonType == 2) {
            BroadcastUtil.sendBroadcast(Intent("action_finish_trip_end_page_resume_countdown"))
        }
    }
}
