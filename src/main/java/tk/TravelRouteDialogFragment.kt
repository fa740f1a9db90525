/*
 * Shows a trip's route dialog from a layout, filling the title, content and button text from a
 * model passed in the arguments bundle. The button only dismisses. Any dismissal, by the button or
 * otherwise, reaches the optional listener after the base handling has run. Create the fragment
 * through newInstance so the model is in its arguments; show adds it under a fixed tag.
 */
package tk

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.peltelin.driver.R

/** The carpool route dialog of a trip. */
class TravelRouteDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_travel_route_dialog, container, false)
        // A missing or wrongly typed model leaves the title and content empty instead of failing.
        val model = arguments?.getSerializable(KEY_MODEL) as? SFCRouteDialogModel
        view.findViewById<TextView>(R.id.travel_route_title).text = model?.title
        view.findViewById<TextView>(R.id.travel_route_content).text = model?.content
        view.findViewById<TextView>(R.id.travel_route_button).apply {
            // The layout's own button text stays unless the model supplies a non-empty one.
            if (!model?.buttonText.isNullOrEmpty()) text = model?.buttonText
            setOnClickListener { dismiss() }
        }
        return view
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    /**
     * Returns false while no dialog exists.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    companion object {
        private const val TAG = "TravelRouteDialogFragment"
        private const val KEY_MODEL = "model"

        @JvmStatic
        fun newInstance(travelId: String, model: SFCRouteDialogModel) = TravelRouteDialogFragment().apply {
            arguments = Bundle().apply {
                putString("travel_id", travelId)
                putSerializable(KEY_MODEL, model)
            }
        }
    }
}
