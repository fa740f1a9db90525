/*
 * A confirm dialog whose title, message and up to two buttons are set through its nested Builder.
 * The Builder writes straight into the fragment's private fields, and build returns that same
 * fragment. onCreateDialog feeds those fields to an AlertDialog and wraps each stored listener in
 * a click handler. The fields live only in memory, so a fragment the system re-creates finds them
 * all null.
 */
package com.didi.sdk.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The app's confirm dialog: a title, a message and up to two buttons. */
class CommonDialog : DialogFragment() {

    private var title: String? = null
    private var message: String? = null
    private var negative: Pair<String, (DialogInterface, Int) -> Unit>? = null
    /**
     * The positive button keeps a string resource id rather than text, and AlertDialog.Builder
     * resolves it through its Int overload.
     */
    private var positive: Pair<Int, (DialogInterface, Int) -> Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager without its texts and listeners: closes instead of showing.
        if (title == null && message == null && negative == null && positive == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        negative?.let { (text, listener) -> builder.setNegativeButton(text) { d, w -> listener(d, w) } }
        positive?.let { (text, listener) -> builder.setPositiveButton(text) { d, w -> listener(d, w) } }
        return builder.create()
    }

    class Builder(private val context: Context) {
        private val dialog = CommonDialog()

        fun setTitle(title: String) = apply { dialog.title = title }
        fun setMessage(message: String) = apply { dialog.message = message }
        fun setNegativeButton(text: String, listener: (DialogInterface, Int) -> Unit) = apply { dialog.negative = text to listener }
        fun setPositiveButton(textRes: Int, listener: (DialogInterface, Int) -> Unit) = apply { dialog.positive = textRes to listener }
        fun setCancelable(cancelable: Boolean) = apply { dialog.isCancelable = cancelable }
        fun build() = dialog
    }
}
