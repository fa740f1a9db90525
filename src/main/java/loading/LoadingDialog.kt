/*
 * Wraps a WidgetDialog as the loading-dialog service, building the dialog once in the constructor
 * and reusing it for every show. Every show path funnels into showWithTimeout, which can set a new
 * message, shows the dialog and, for a positive timeout, posts a delayed runnable that calls
 * dismiss. dismiss closes the dialog and removes that runnable from the UI thread, so the runnable
 * reference is the state shared between showing and dismissing.
 */
package loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import annotations.ExportedApi
import apimarker.ExportedField
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.UiThreadUtil
import com.didi.sdk.tools.widgets.R
import dialogwidget.DefaultWidgetFactory
import dialogwidget.WidgetDialog
import app.widgets.WidgetFactory

open class LoadingDialog(context: Context, msg: String?, cancelable:Boolean=true,
                    dimEnable: Boolean=true,
                    factory: WidgetFactory = DefaultWidgetFactory())
    : DialogServiceProvider.LoadingDialogService {
    /**
     * Built eagerly in the constructor; a null msg falls back to the default loading-tips string
     * resource.
     */
    @ExportedField
    @JvmField
    protected var mDialog: WidgetDialog? = WidgetDialog.create(context, msg
            ?: context.resources.getString(R.string.kf_default_loading_tips),
            cancelable, dimEnable, factory)

    /**
     * Reuses an existing runnable rather than making a new one, so dismiss can remove the same
     * instance that was posted.
     */
    private fun scheduleAutoDismiss() {
        if (mAutoDismissRunnable == null) {
            mAutoDismissRunnable = Runnable {
                dismiss()
            }
        }
    }

    override fun show(): Dialog? {
        showWithTimeout()
        return mDialog
    }

    override fun showWithMessage(msg: String?): Dialog? {
        showWithTimeout(msg)
        return mDialog
    }

    /**
     * 显示加载弹窗，超时后自动关闭
     *
     * @param timeout 超时时间
     */
    override fun showAutoDismiss(timeout: Long): Dialog? {
        // For example, showAutoDismiss(3000) keeps the current message, shows the dialog and posts
        // dismiss with a delay of 3000.
        showWithTimeout(null, timeout)
        return mDialog
    }

    /**
     * 显示加载弹窗，可同时设置文案和超时时间
     *
     * @param timeout 超时时间，不大于0时不自动关闭
     */
    private fun showWithTimeout(msg: String? = null, timeout: Long = 0L) {
        

        // With no dialog there is nothing to show and no timer is posted.
        if (mDialog == null) {
            return
        }

        try {
            // The message is replaced only when the caller passes text; otherwise the one given at
            // construction stays.
            if (!TextUtils.isEmpty(msg)) {
                mDialog?.setMessage(msg)
            }

            mDialog?.show()

            // A timeout of zero or less leaves the dialog open until dismiss is called.
            if (timeout > 0) {
                scheduleAutoDismiss()
                UiThreadUtil.postDelayed(mAutoDismissRunnable, timeout)
            }

        } catch (e: Exception) {

        }
    }

    override fun getInstance(): Dialog? {
        return mDialog
    }

    override fun isShowing(): Boolean {
        return isLoading()
    }

    override fun dismiss() {
        

        if (mDialog != null) {
            try {
                mDialog?.dismiss()
            } catch (e: Exception) {

            }
        }
        // Clearing the reference means the next timed show builds a new runnable.
        mAutoDismissRunnable?.let {
            UiThreadUtil.removeCallbacks(it)
            mAutoDismissRunnable = null
        }
    }

    fun isLoading(): Boolean {
        // Needs the dialog both to exist and to report itself active.
        return null != mDialog && mDialog!!.isActive()
    }

    protected var mAutoDismissRunnable: Runnable? = null

    companion object {
        /**
         * 创建一个通用的loading弹窗
         *
         * @param context    上下文环境
         * @param msg        加载提示文案，为空时使用默认文案
         * @param cancelable 弹窗是否可以取消
         * @param dimEnable  是否需要背景变暗
         * @param factory    弹窗工厂类，为空时使用 DefaultWidgetFactory。可以通过实现 WidgetFactory 定义自己的弹窗样式
         */
        @ExportedApi
        @JvmStatic
        fun create(context: Context, msg: String?, cancelable: Boolean = true,
                   dimEnable: Boolean = true, factory: WidgetFactory?): LoadingDialog {
            // A null factory becomes DefaultWidgetFactory, matching the constructor's default.
            return LoadingDialog(context, msg, cancelable, dimEnable,
                    factory ?: DefaultWidgetFactory())
        }
    }
}
