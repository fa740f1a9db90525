/*
 * Binds StateItem entries into RecyclerView rows for a multitype list: onCreateViewHolder inflates
 * a StateItemBinding, onBindViewHolder fills the title, subtitle and an optional action button,
 * and a button click goes through onActionClick. Each bind logs a show event and each click logs a
 * click event with Tracker, both keyed by the item id.
 */
package app.ralbera.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.statedetection.R
import fl.StateItem
import gl.StateItemBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

class ItemAdapter(private val context: Context) : ItemViewBinder<StateItem, ItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(StateItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateItem) = holder.binding.run {
        // Runs on every bind, so a recycled row that is bound again is counted again.
        Tracker.trackShow(1, item.id)

        // 设置标题
        titleView.text = item.title
        // 设置副标题
        subtitleView.text = item.subtitle
        // 设置按钮
        if (!TextUtils.isEmpty(item.button?.text)) {
            actionView.visibility = View.VISIBLE
            actionView.setTextColor(actionView.resources.getColor(R.color.white))
            actionView.text = item.button?.text
            actionView.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            // The listener is set again on every bind so it captures the item now shown, not one
            // from an earlier bind.
            actionView.setOnClickListener { onActionClick(item, it) }
        } else {
            // Hiding is needed because a recycled view may still show the button from an earlier
            // item.
            actionView.visibility = View.GONE
        }
    }

    private fun onActionClick(item: StateItem, view: View) {
        // A page opens only when the url is non-null, but the click is logged either way, with
        // empty text if the button has none.
        item.button?.url?.let { PageTypeResolver.getInstance().openPage(context, it) }
        Tracker.trackClick(1, item.id, item.button?.text ?: "")
    }

    class ViewHolder(val binding: StateItemBinding) : RecyclerView.ViewHolder(binding.root)

}
