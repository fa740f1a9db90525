/*
 * Wraps an inflated ext_info_item row, a LinearLayout, and finds its key text, value text and
 * network icon once, in the constructor. Callers then reach these views as fields, and only
 * inflate can create a binding.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** The views of layout ext_info_item. */
class ExtInfoItemBinding private constructor(val root: LinearLayout) {
    val tvKey: TextView = root.findViewById(R.id.tvKey)
    val tvVal: TextView = root.findViewById(R.id.tvVal)
    val ivIcon: NetImageView = root.findViewById(R.id.ivIcon)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ExtInfoItemBinding(inflater.inflate(R.layout.ext_info_item, parent, attachToParent) as LinearLayout)
    }
}
