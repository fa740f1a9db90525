/*
 * Binding for an order card. It inflates item_order_card with a ConstraintLayout root and looks
 * each view up once, by id, so callers reach the places, price, remark, tags and the GrabButton
 * through fields.
 */
package gk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.peltelin.driver.ui.tag.CustomTagFlowLayout
import com.peltelin.driver.R

/** The views of layout item_order_card. */
class ItemOrderCardBinding private constructor(val root: ConstraintLayout) {
    /**
     * Every id below must exist in the layout with the matching view class, or building the
     * binding fails.
     */
    val tvMatchText: TextView = root.findViewById(R.id.tvMatchText)
    val tvPrice: TextView = root.findViewById(R.id.tvPrice)
    val startLayout: LinearLayout = root.findViewById(R.id.startLayout)
    val tvStart: TextView = root.findViewById(R.id.tvStart)
    val tvEnd: TextView = root.findViewById(R.id.tvEnd)
    val endLayout: LinearLayout = root.findViewById(R.id.endLayout)
    val tvEndPlace: TextView = root.findViewById(R.id.tvEndPlace)
    val tvRemark: TextView = root.findViewById(R.id.tvRemark)
    val tvAddress: TextView = root.findViewById(R.id.tvAddress)
    /**
     * Typed as GrabButton, so the card can read the touch record through getCheatModel.
     */
    val grabButton: GrabButton = root.findViewById(R.id.grabButton)
    val tagContainer: FrameLayout = root.findViewById(R.id.tagContainer)
    val tagFlow: CustomTagFlowLayout = root.findViewById(R.id.tagFlow)
    val tvTopTag: TextView = root.findViewById(R.id.tvTopTag)

    companion object {
        // The cast requires the layout's root to be a ConstraintLayout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemOrderCardBinding(inflater.inflate(R.layout.item_order_card, parent, attachToParent) as ConstraintLayout)
    }
}
