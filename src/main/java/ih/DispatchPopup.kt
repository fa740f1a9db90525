/*
 * Shows a dispatch push's title in a platform AlertDialog with one acknowledge button. context and
 * popInfo come only through the constructor, so onCreate checks context before any dialog is
 * built.
 */
package ih

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/** The popup of a dispatch push: its title and a button that closes it. */
class DispatchPopup(private val context: Context? = null, private val popInfo: DispatchDmcData.PopInfo? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager without its context: closes instead of showing.
        if (context == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * A null popInfo or title gives an empty title. The button has no listener, so pressing it
     * only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(popInfo?.title.orEmpty())
            .setPositiveButton(requireContext().getString(R.string.hh_dispatch_know), null)
            .create()
}
