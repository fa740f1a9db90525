/*
 * Builds message item holders by view type, handing each a Callback for reporting message counts
 * back.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

interface MsgViewHolderFactory {
    fun create(parent: ViewGroup, viewType: Int, callBack: Callback): MsgItemHolder?
    interface Callback {
        fun onMsgCount(msgCount: MsgCount)
    }
}
