/*
 * Wraps an inflated label_item layout whose root is itself the TextView, so there are no child
 * views to find; only inflate creates one.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.R

/** The views of layout label_item. */
class LabelItemBinding private constructor(val root: TextView) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LabelItemBinding(inflater.inflate(R.layout.label_item, parent, attachToParent) as TextView)
    }
}
