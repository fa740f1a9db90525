/*
 * Renders RalbeRa.Item rows in a multitype list: a holder wraps an inflated RalbeRaItemBinding,
 * and each bind fills title and subtitle, records a show through the tracker, and styles the
 * action as a visible solid button. Tapping that button calls ToolUtils.show with the app context
 * and records a click.
 */
package nl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ToolUtils
import fl.RalbeRa
import gl.RalbeRaItemBinding
import hl.Tracker as ItemTracker
import me.drakeet.multitype.ItemViewBinder

class RalbeRaItemViewBinder : ItemViewBinder<RalbeRa.Item, RalbeRaItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(RalbeRaItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RalbeRa.Item) {
        ItemTracker.trackShow(1, item.id)

        holder.binding.title.text = item.title
        holder.binding.subtitle.text = item.subtitle

        // Visibility, color and background are set on every bind so recycled holders carry nothing
        // over; a null action still shows an empty button.
        holder.binding.action.run {
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.white))
            text = item.action?.text
            setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            setOnClickListener { onButtonClick(item, it) }
        }
    }

    private fun onButtonClick(item: RalbeRa.Item, view: View) {
        val context = ContextProvider.getInstance().appContext
        ToolUtils.show(context, null)

        ItemTracker.trackClick(1, item.id, item.action?.text ?: "")
    }

    class ViewHolder(val binding: RalbeRaItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

}
