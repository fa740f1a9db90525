/*
 * Binds an inflated ralbe_ra_item row, a LinearLayout, to its title, subtitle and action
 * TextViews, which the constructor finds once. Callers fill the row through these fields and get
 * the row itself from root.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R

/** The views of layout ralbe_ra_item. */
class RalbeRaItemBinding private constructor(val root: LinearLayout) {
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val action: TextView = root.findViewById(R.id.action)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RalbeRaItemBinding(inflater.inflate(R.layout.ralbe_ra_item, parent, attachToParent) as LinearLayout)
    }
}
