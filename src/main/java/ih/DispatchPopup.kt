package ih

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/** The popup of a dispatch push: its title and a button that closes it. */
class DispatchPopup(private val context: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(popInfo?.title.orEmpty())
            .setPositiveButton(context.getString(R.string.hh_dispatch_know), null)
            .create()
}
