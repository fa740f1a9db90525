/*
 * Binding whose layout root is a single TextView, so root and cityName are the same view.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.R

/** The views of layout item_city. */
class ItemCityBinding private constructor(val root: TextView) {
    val cityName: TextView = root

    companion object {
        /**
         * The inflated view is cast to TextView, so the layout's root must be one.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCityBinding(inflater.inflate(R.layout.item_city, parent, attachToParent) as TextView)
    }
}
