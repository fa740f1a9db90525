/*
 * Holds one server intercept: its type code, the dialog to show and any extra data.
 */
package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider

/** An intercept the server sends: 1-3 show [dialogModel], 4 opens a page, 5 face check, 7 microphone. */
class InterceptModel {
    /**
     * Stays 0 unless set, and 0 is none of the listed codes.
     */
    var type: Int = 0
    var dialogModel: DialogServiceProvider.DialogInfo? = null
    var otherData: OnlineStateServiceProvider.SetOnlineStatusResponse.InterceptOtherData? = null
}
