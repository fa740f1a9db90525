/*
 * Builds an indeterminate progress dialog when the fragment creates its dialog, using the message
 * and drawable set beforehand.
 */
package qu

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/** A progress dialog with a message; [setContent] decides whether it can be cancelled. */
class ProgressDialogFragment : DialogFragment() {

    /**
     * 0 means none, so the dialog keeps its default indeterminate drawable.
     */
    private var drawableRes = 0
    var message: String? = null
        private set

    fun setIndeterminateDrawable(res: Int) {
        drawableRes = res
    }

    /**
     * The message is read only when the dialog is created, so a later change doesn't reach a
     * dialog already shown.
     */
    fun setContent(msg: String, cancelable: Boolean) {
        message = msg
        isCancelable = cancelable
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = ProgressDialog(requireContext()).apply {
        setMessage(message)
        isIndeterminate = true
        if (drawableRes != 0) setIndeterminateDrawable(ContextCompat.getDrawable(context, drawableRes))
    }
}
