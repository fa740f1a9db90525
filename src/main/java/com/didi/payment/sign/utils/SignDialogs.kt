/*
 * Builds and shows the sign flow's alert dialogs on the given activity, and each returns the shown
 * dialog. Buttons with a null listener only dismiss the dialog; confirm buttons call the caller's
 * Dialogs.OnConfirmListener.
 */
package com.didi.payment.sign.utils

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.didi.payment.sign.R
import com.didi.sdk.view.dialog.AlertController
import gd.Dialogs

/** The sign flow's dialogs. */
object SignDialogs {

    /**
     * The shared start of every dialog: the activity and its message, which may be null.
     */
    private fun builder(activity: FragmentActivity, msg: String?) = AlertDialog.Builder(activity).setMessage(msg)

    /**
     * Adapts the listener to a click listener that ignores which dialog and which button were
     * clicked.
     */
    private fun confirm(listener: Dialogs.OnConfirmListener) = { _: android.content.DialogInterface, _: Int -> listener.onConfirm() }

    @JvmStatic
    fun showMessage(activity: FragmentActivity, msg: String?): AlertDialog =
        builder(activity, msg).setPositiveButton(R.string.wallet_dialog_know, null).show()

    /**
     * Retry calls the listener; cancel only dismisses the dialog.
     */
    @JvmStatic
    fun showRetryDialog(activity: FragmentActivity, msg: String?, listener: Dialogs.OnConfirmListener): AlertDialog =
        builder(activity, msg).setPositiveButton(R.string.wallet_dialog_retry, confirm(listener))
            .setNegativeButton(R.string.wallet_dialog_cancel, null).show()

    @JvmStatic
    fun showTitledDialog(activity: FragmentActivity, title: String?, content: String?, listener: Dialogs.OnConfirmListener): AlertDialog =
        builder(activity, content).setTitle(title).setPositiveButton(R.string.wallet_dialog_know, confirm(listener)).show()

    /**
     * INFO gets the system info icon, and every other icon type gets the alert icon.
     */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, msg: String?, iconType: AlertController.IconType): AlertDialog =
        builder(activity, msg).setIcon(if (iconType == AlertController.IconType.INFO) android.R.drawable.ic_dialog_info else android.R.drawable.ic_dialog_alert)
            .setPositiveButton(R.string.wallet_dialog_know, null).show()

    /**
     * Not cancelable, so back presses and outside taps do nothing. Only the button, which calls
     * the listener, closes it.
     */
    @JvmStatic
    fun showFinishDialog(activity: FragmentActivity, msg: String?, listener: Dialogs.OnConfirmListener): AlertDialog =
        builder(activity, msg).setCancelable(false).setPositiveButton(R.string.wallet_dialog_know, confirm(listener)).show()

    /** A message whose button opens [url]. */
    @JvmStatic
    fun showUrlDialog(activity: FragmentActivity, msg: String?, url: String?): AlertDialog =
        builder(activity, msg).setPositiveButton(R.string.wallet_dialog_view) { _, _ ->
            if (!url.isNullOrEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.setNegativeButton(R.string.wallet_dialog_cancel, null).show()
}
