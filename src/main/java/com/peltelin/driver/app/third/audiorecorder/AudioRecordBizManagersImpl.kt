/*
 * One object answers every app-side question the recorder asks. Each getter returns this, so the
 * online, order, sign-in, view and speech roles share one instance. Answers are read live from the
 * app's services on every call; only the float card's text is fixed, when the card is built.
 * Constructing an instance subscribes it to sign-in changes, and each instance adds its own
 * subscription.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppStateManager
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.LoginStateApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.permission.HHPermissionConstants
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * The app's side of the recorder: online state, the order in service, sign-in, its dialogs and
 * toasts. Sign-in changes reach the recorder's listeners from here.
 */
class AudioRecordBizManagersImpl : AudioRecordBizManagers,
    AudioRecordBizManagers.BizOnlineStateManager,
    AudioRecordBizManagers.BizOrderServingManager,
    AudioRecordBizManagers.BizPassportManager,
    AudioRecordBizManagers.BizViewService,
    AudioRecordBizManagers.TtsService {

    init {
        // Every sign-in change is passed to the managers that the recorder's holder returns, and
        // those need not be this instance.
        LoginStateApi.addLoginStateListener { AudioRecordBizHolder.bizManagers().notifyLoginStateChanged(it) }
    }

    /** An order in service as the recorder sees it: not finished, and recorded. */
    class ServingOrder(val order: NOrderInfo) : BizOrder {
        /**
         * Any order in service counts as unfinished and recordable; the wrapped order is not
         * consulted.
         */
        override fun isFinished() = false

        override fun canRecord() = true
    }

    override fun getBizOnlineStateManager() = this
    override fun getBizOrderServingManager() = this
    override fun getBizPassportManager() = this
    override fun getBizViewService() = this
    override fun getTtsService() = this

    override fun isOnline() = OnlineStateBusinessService.getInstance().isOnline

    /**
     * Reports a cache exactly while the recorder is recording.
     */
    override fun hasCache() = AudioRecordService.getInstance().isRecording

    override fun resetListeningState() {
        // Nothing is reset here; the call is only logged.
        AudioRecorderInitHelper.log("AudioRecordBizManagersImpl -> listening state reset")
    }

    override fun isServing() = OrderCache.getInstance().currentOrder != null

    /**
     * Returns a new wrapper on each call, or null when no order is cached.
     */
    override fun currentOrder(): BizOrder? = OrderCache.getInstance().currentOrder?.let { ServingOrder(it) }

    /**
     * Being signed in is read as the app state being enabled.
     */
    override fun isLogin() = AppStateManager.getInstance().isEnabled

    override fun createMicPermissionDialog(activity: FragmentActivity, title: String, content: String,
                                           positiveText: String, positiveCallback: Runnable,
                                           negativeText: String, negativeCallback: Runnable): BizDialog? {
        // A finishing activity gets no dialog, and the recorder gets null back.
        if (activity.isFinishing) return null
        val dialog = KfDialog(activity, title, content, positiveText, negativeText)
        dialog.setButtonListener(object : KfDialog.ButtonListener {
            override fun confirm() {
                // Each button closes the dialog before it runs its callback.
                dialog.dismiss()
                positiveCallback.run()
            }

            override fun cancel() {
                dialog.dismiss()
                negativeCallback.run()
            }
        })
        dialog.show()
        // The recorder can also close the dialog through this wrapper.
        return object : BizDialog {
            override fun dismiss() = dialog.dismiss()
        }
    }

    /** The card is a long toast that says why the microphone is asked for. */
    override fun createPermissionFloatCard(context: Context): BizPermissionFloatCardView {
        // The title and content are joined on two lines. The toast is made now, and the card shows
        // or cancels that same toast later.
        val toast = Toast.makeText(context, HHPermissionConstants.micPermissionWindowTitle() + "\n" +
                HHPermissionConstants.micPermissionWindowContent(), Toast.LENGTH_LONG)
        return object : BizPermissionFloatCardView {
            override fun show() = toast.show()

            override fun dismiss() = toast.cancel()
        }
    }

    override fun showToast(msg: String) {
        // Uses the app context, so it can show a toast without a live activity.
        Toast.makeText(ContextProvider.getInstance().appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
