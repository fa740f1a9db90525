/*
 * Inflates low_mive_tro_status and finds every child view once, when the binding is built, so
 * later code sets texts and icons through fields instead of searching the tree. The fields cover a
 * header (title, subtitle, icon, price, description, more arrow), two group layouts, groupSingle
 * and groupDouble, and single, left and right sets of title, description, price and url texts.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** The views of layout low_mive_tro_status. */
class LowMiveTroStatusBinding private constructor(val root: LinearLayout) {
    val container: LinearLayout = root.findViewById(R.id.container)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvSubtitle: TextView = root.findViewById(R.id.tvSubtitle)
    val ivIcon: NetImageView = root.findViewById(R.id.ivIcon)
    val tvPrice: TextView = root.findViewById(R.id.tvPrice)
    val tvDesc: TextView = root.findViewById(R.id.tvDesc)
    val ivMore: ImageView = root.findViewById(R.id.ivMore)
    val groupSingle: LinearLayout = root.findViewById(R.id.groupSingle)
    val groupDouble: LinearLayout = root.findViewById(R.id.groupDouble)
    val tvSingleTitle: TextView = root.findViewById(R.id.tvSingleTitle)
    val tvSingleDesc: TextView = root.findViewById(R.id.tvSingleDesc)
    val tvSinglePrice: TextView = root.findViewById(R.id.tvSinglePrice)
    val tvSingleUrl: TextView = root.findViewById(R.id.tvSingleUrl)
    val tvLeftTitle: TextView = root.findViewById(R.id.tvLeftTitle)
    val tvLeftDesc: TextView = root.findViewById(R.id.tvLeftDesc)
    val tvLeftPrice: TextView = root.findViewById(R.id.tvLeftPrice)
    val tvLeftUrl: TextView = root.findViewById(R.id.tvLeftUrl)
    val tvRightTitle: TextView = root.findViewById(R.id.tvRightTitle)
    val tvRightDesc: TextView = root.findViewById(R.id.tvRightDesc)
    val tvRightPrice: TextView = root.findViewById(R.id.tvRightPrice)
    val tvRightUrl: TextView = root.findViewById(R.id.tvRightUrl)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LowMiveTroStatusBinding(inflater.inflate(R.layout.low_mive_tro_status, parent, attachToParent) as LinearLayout)
    }
}
