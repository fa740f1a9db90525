/*
 * Wraps a platform AlertDialog behind a small close interface; each button calls whichever
 * listener is set at click time, so setButtonListener may come after construction.
 */
package com.didi.sdk.business.view.dialog

import android.app.AlertDialog
import android.content.Context

/** Closes a dialog. */
interface DialogController {
    fun dismiss()
}

/** The app's two-button dialog; its buttons go to a [ButtonListener]. */
class KfDialog(context: Context, title: String?, message: String?, confirmText: String?, cancelText: String?) : DialogController {

    /** Hears the dialog's buttons. */
    interface ButtonListener {
        fun confirm()
        fun cancel()
    }

    private var listener: ButtonListener? = null

    private val dialog: AlertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(message).apply {
        // A null text leaves that button out; with no listener set, a click only closes the
        // dialog, as AlertDialog buttons do by default.
        if (confirmText != null) setPositiveButton(confirmText) { _, _ -> listener?.confirm() }
        if (cancelText != null) setNegativeButton(cancelText) { _, _ -> listener?.cancel() }
    }.create()

    fun setButtonListener(listener: ButtonListener) {
        this.listener = listener
    }

    fun show() = dialog.show()

    override fun dismiss() = dialog.dismiss()

    fun isShowing() = dialog.isShowing
}
