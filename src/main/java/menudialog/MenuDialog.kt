/*
 * Built through Builder, which writes the item string ids and the listener straight into one
 * MenuDialog. The ids survive re-creation through the saved state, while the listener is looked up
 * again from the parent fragment or activity.
 */
package menudialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** A two-item menu; each item tells the listener which was picked. */
class MenuDialog : DialogFragment() {

    interface Listener {
        fun onFirstItemClick(dialog: DialogFragment)
        fun onSecondItemClick(dialog: DialogFragment)
    }

    private var firstItem = 0
    private var secondItem = 0
    private var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        if (savedInstanceState != null) {
            firstItem = savedInstanceState.getInt(KEY_FIRST_ITEM, firstItem)
            secondItem = savedInstanceState.getInt(KEY_SECOND_ITEM, secondItem)
            // This runs only after a restore; if neither the parent fragment nor the activity
            // implements Listener, clicks do nothing.
            if (listener == null) listener = (parentFragment as? Listener) ?: (activity as? Listener)
        }
        // Both ids must be set, because the default 0 makes getString throw
        // Resources.NotFoundException.
        val items = arrayOf(context.getString(firstItem), context.getString(secondItem))
        // which is 0 for the first item, and any other index goes to the second. A click in the
        // list also dismisses the dialog.
        return android.app.AlertDialog.Builder(context).setItems(items) { _, which ->
            if (which == 0) listener?.onFirstItemClick(this) else listener?.onSecondItemClick(this)
        }.create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FIRST_ITEM, firstItem)
        outState.putInt(KEY_SECOND_ITEM, secondItem)
    }

    private companion object {
        const val KEY_FIRST_ITEM = "menu_dialog_first_item"
        const val KEY_SECOND_ITEM = "menu_dialog_second_item"
    }

    class Builder {
        private val dialog = MenuDialog()

        fun setFirstItem(textRes: Int) = apply { dialog.firstItem = textRes }
        fun setSecondItem(textRes: Int) = apply { dialog.secondItem = textRes }
        fun setListener(listener: Listener) = apply { dialog.listener = listener }
        /**
         * Returns the same dialog on every call.
         */
        fun build() = dialog
    }
}
