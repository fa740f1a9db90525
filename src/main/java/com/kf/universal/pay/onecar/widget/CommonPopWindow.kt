/*
 * Shows a tip view below a target through a PopupWindow, with layout, text formatting, offsets and
 * outside-touch behaviour supplied by subclasses. The content view is inflated once and shared by
 * every window built. showPopupWindow reuses the stored window while it is showing and otherwise
 * builds and stores a new one; dismissPopupWindow also clears that reference, hidePopupWindow does
 * not.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow(val context: Context) {

    @LayoutRes
    abstract fun getLayoutId2(): Int

    abstract fun getXOffset(view: View): Int

    abstract fun getYOffset(view: View): Int

    abstract fun isOutsideTouchable(): Boolean

    @SuppressLint("InflateParams")
    val view: View = LayoutInflater.from(context).inflate(getLayoutId2(), null)

    var popupWindow: PopupWindow? = null

     var closeListener: (() -> Unit)? = null

    fun setCloseListenerNotNull(closeListener: (() -> Unit)) {
        this.closeListener = closeListener
    }

    fun dismissPopupWindow() {
        if (popupWindow != null && popupWindow?.isShowing!!) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    fun hidePopupWindow() {
        // Keeps the reference, so a later showPopupWindow finds it not showing and builds a fresh
        // window.
        popupWindow?.dismiss()
    }

    /**
     * Set tip text
     */
    fun setTipText(tip: String) {
        val tv = view.findViewById<TextView>(R.id.pay_tips_text)
        tv.text = formatText(tip)
    }

    /**
     * Set show
     */
    fun setShow(isShow: Boolean) {
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    abstract fun formatText(tip: String): CharSequence

    /**
     * Show pop window
     */
    fun showPopupWindow(target: View): PopupWindow {

        if (popupWindow?.isShowing == true) {

            return popupWindow!!

        }

        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // 设置背景颜色.
            setBackgroundDrawable(ColorDrawable())
            isOutsideTouchable = this@CommonPopWindow.isOutsideTouchable()
            isTouchable = true
            // Not focusable, so the window leaves focus and key input with the underlying screen.
            isFocusable = false
        }

        popupWindow.showAsDropDown(target, getXOffset(target), getYOffset(target))

        this.popupWindow = popupWindow

        return popupWindow
    }
}
