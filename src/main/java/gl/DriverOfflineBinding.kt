/*
 * Binding for the offline driver's card. It inflates driver_offline with a LinearLayout root and
 * looks up, once and by id, the title, place, icon, feature and label rows, and the start and
 * navigation views.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/** The views of layout driver_offline. */
class DriverOfflineBinding private constructor(val root: LinearLayout) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvName: TextView = root.findViewById(R.id.tvName)
    val tvAddress: TextView = root.findViewById(R.id.tvAddress)
    val tvRequire: TextView = root.findViewById(R.id.tvRequire)
    val locationTvIcon: NetImageView = root.findViewById(R.id.locationTvIcon)
    val llFeatures: LinearLayout = root.findViewById(R.id.llFeatures)
    val llLabels: LinearLayout = root.findViewById(R.id.llLabels)
    val tvStart: TextView = root.findViewById(R.id.tvStart)
    val tvNav: TextView = root.findViewById(R.id.tvNav)
    val nav: LinearLayout = root.findViewById(R.id.nav)

    companion object {
        // The inflated view is cast to LinearLayout, so the root must be one, and every id looked
        // up above must exist in the layout.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DriverOfflineBinding(inflater.inflate(R.layout.driver_offline, parent, attachToParent) as LinearLayout)
    }
}
