/*
 * Binds an inflated state_item row, a LinearLayout, to its titleView, subtitleView and actionView
 * texts. Each is found once when inflate builds the binding, so adapter code never searches the
 * row again.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R

/** The views of layout state_item. */
class StateItemBinding private constructor(val root: LinearLayout) {
    val titleView: TextView = root.findViewById(R.id.titleView)
    val subtitleView: TextView = root.findViewById(R.id.subtitleView)
    val actionView: TextView = root.findViewById(R.id.actionView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            StateItemBinding(inflater.inflate(R.layout.state_item, parent, attachToParent) as LinearLayout)
    }
}
