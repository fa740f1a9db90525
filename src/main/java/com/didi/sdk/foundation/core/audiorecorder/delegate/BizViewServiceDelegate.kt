/*
 * Shows microphone-permission reminder dialogs, a permission float card and toasts by handing each
 * request to a BizViewService that the supplier lambda returns on every call. The four public
 * dialog methods differ only in the content string they pick, and the trip-check dialog also adds
 * a timeout task. All four route through showMicPermissionDialog. It builds the title and button
 * texts, wraps both button callbacks with logging and click tracking, and reports to the tracker
 * whether a dialog was created. When the supplier yields null, the dialog and card methods return
 * null and toasts are dropped.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import n5.MainThreadHelper

private typealias BizViewService = AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
private typealias BizDialog = AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
private typealias BizPermissionFloatCardView = AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView

/**
 * The supplier is invoked again on each call rather than cached, so every request uses whatever
 * service it returns at that moment, including null.
 */
internal class BizViewServiceDelegate(private val _acquireBizViewService: () -> BizViewService?) {

    companion object {
        /**
         * 180L * 1000 = 180,000 ms, three minutes; the Long literal keeps the product in Long for
         * postDelayed.
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 180L * 1000
    }

    /**
     * Held as one Runnable instance because removeCallbacks must receive this same reference to
     * cancel the pending post.
     */
    private val _tripDialogTimeoutTask = Runnable {
        AudioRecordBizHolder.tracker.onTripDialogTimeout()
    }

    /**
     * 行程校验弹窗，超时未点击按钮时触发超时回调
     */
    fun showTripCheckDialog(curPage: FragmentActivity, @MicPermissionChecker.InternalMicPermisCheckScene scene: Int, cb: Runnable? = null): BizDialog? {
        val title = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        val delegate = this
        // Queued before the dialog is requested, so it is pending even if the service returns null
        // and no button exists to remove it.
        MainThreadHelper.postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
        // Either button removes the timeout task; only the positive button also runs cb.
        return showMicPermissionDialog(
            activity = curPage, scene = scene, content = title,
            positiveBtnClickCallback = {
                MainThreadHelper.removeCallbacks(delegate._tripDialogTimeoutTask)
                cb?.run()
            },
            negativeBtnClickCallback = {
                MainThreadHelper.removeCallbacks(delegate._tripDialogTimeoutTask)
            }
        )
    }

    /**
     * Only the "go settings" button runs cb; cancel just logs and tracks, with no extra callback.
     */
    fun showStartOffDialog(curPage: FragmentActivity, @MicPermissionChecker.InternalMicPermisCheckScene scene: Int, cb: Runnable? = null): BizDialog? {
        val title = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        return showMicPermissionDialog(
            activity = curPage, scene = scene, content = title,
            positiveBtnClickCallback = { cb?.run() }
        )
    }

    fun showAutoEndOffDialog(curPage: FragmentActivity, @MicPermissionChecker.InternalMicPermisCheckScene scene: Int, cb: Runnable? = null): BizDialog? {
        val title = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        return showMicPermissionDialog(
            activity = curPage, scene = scene, content = title,
            positiveBtnClickCallback = { cb?.run() }
        )
    }

    /**
     * 默认弹窗
     */
    fun showDefaultDialog(curPage: FragmentActivity, @MicPermissionChecker.InternalMicPermisCheckScene scene: Int, cb: Runnable? = null): BizDialog? {
        val title = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default)
        return showMicPermissionDialog(
            activity = curPage, scene = scene, content = title,
            positiveBtnClickCallback = { cb?.run() }
        )
    }

    /**
     * negativeBtnClickCallback defaults to null, so only the trip-check dialog attaches a cancel
     * action.
     */
    private fun showMicPermissionDialog(
        activity: FragmentActivity, @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String, positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): BizDialog? {
        val resources = activity.resources
        AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> 展示${MicPermissionChecker.mappedSceneName(scene)}-麦克风权限提醒弹窗")
        val dialog = _acquireBizViewService()?.createMicPermissionDialog(
            activity,
            resources.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
            {
                AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> ${MicPermissionChecker.mappedSceneName(scene)}-麦克风权限提醒弹窗“去设置”按钮点击")
                // true marks the "go settings" button; the cancel handler below reports false for
                // the same scene.
                AudioRecordBizHolder.tracker.trackClick(scene, true)
                positiveBtnClickCallback?.run()
            },
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
            {
                AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> ${MicPermissionChecker.mappedSceneName(scene)}-麦克风权限提醒弹窗“取消”按钮点击")
                AudioRecordBizHolder.tracker.trackClick(scene, false)
                negativeBtnClickCallback?.run()
            }
        )
        // Reports dialog != null, so a missing service or a null dialog from the service is
        // tracked as not shown.
        AudioRecordBizHolder.tracker.trackDialogShown(scene, dialog != null)
        return dialog
    }

    /**
     * 创建麦克风权限提醒浮层卡片
     */
    fun createPermissionFloatCard(context: Context): BizPermissionFloatCardView? {
        val cardView = _acquireBizViewService()?.createPermissionFloatCard(context)
        // Logged even when the service is absent, in which case the message shows null.
        AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$cardView")
        return cardView
    }

    fun showToast(msg: String) {
        // No service means the message is silently dropped.
        _acquireBizViewService()?.showToast(msg)
    }
}
