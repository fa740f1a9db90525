/*
 * A base row holder whose bind does nothing. Subclasses override bind to show an ItemData's
 * payload at a given position.
 */
package sfc.cityadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the carpool city list. */
open class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** What a row shows. */
    class ItemData(val data: Any?)

    open fun bind(itemData: ItemData?, position: Int) {}
}
