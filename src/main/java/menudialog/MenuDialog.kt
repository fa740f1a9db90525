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
        val items = arrayOf(context.getString(firstItem), context.getString(secondItem))
        return android.app.AlertDialog.Builder(context).setItems(items) { _, which ->
            if (which == 0) listener?.onFirstItemClick(this) else listener?.onSecondItemClick(this)
        }.create()
    }

    class Builder {
        private val dialog = MenuDialog()

        fun setFirstItem(textRes: Int) = apply { dialog.firstItem = textRes }
        fun setSecondItem(textRes: Int) = apply { dialog.secondItem = textRes }
        fun setListener(listener: Listener) = apply { dialog.listener = listener }
        fun build() = dialog
    }
}
