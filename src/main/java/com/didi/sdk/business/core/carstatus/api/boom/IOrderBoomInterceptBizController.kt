package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 订单Boom拦截业务控制器相关公开Api。
 */
interface IOrderBoomInterceptBizController {

    /**
     * Setting the listener accepts null. Each event carries an Int type code and a non-null
     * Bundle.
     */
    interface OnDialogListener {

        /**
         * 接收弹窗事件。
         *
         * @param type 事件类型。
         * @param bundle 事件参数。
         */
        fun onDialogEvent(type: Int, bundle: Bundle)
    }

    companion object {

        /**
         * The key's value is its own name.
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

    /**
     * 设置弹窗事件监听器。
     * 
     * @param listener 弹窗事件监听器
     */
    fun setOnDialogListener(listener: OnDialogListener?)

    /**
     * 日历提醒弹窗是否已显示。
     *
     * @return 已经显示则返回true，否则返回false。
     */
    fun isCalendarNoticeShown(): Boolean
}
