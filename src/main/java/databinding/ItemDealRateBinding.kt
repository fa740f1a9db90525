/*
 * Binding for a deal-rate row. It inflates item_deal_rate with a LinearLayout root and looks up
 * its three text views once, by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R

/** The views of layout item_deal_rate. */
class ItemDealRateBinding private constructor(val root: LinearLayout) {
    /**
     * Each id must exist in the layout; a missing one puts null into a non-null field, and
     * building the binding fails.
     */
    val titleView: TextView = root.findViewById(R.id.titleView)
    val timeView: TextView = root.findViewById(R.id.timeView)
    val detailView: TextView = root.findViewById(R.id.detailView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDealRateBinding(inflater.inflate(R.layout.item_deal_rate, parent, attachToParent) as LinearLayout)
    }
}
