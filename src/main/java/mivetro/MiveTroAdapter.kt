/*
 * Binds deal-rate items into rows of a multitype RecyclerView list, filling in the title, the
 * locale-formatted time and the detail text. Each bind records a show event. Tapping the detail
 * text, unless it is rejected as a fast click, records a click event and passes the row position
 * to notifyPositionSelected. That method does not call back at once: it registers an activity
 * listener, and only its onAfter shows the success toast and invokes the constructor callback with
 * the position.
 */
package mivetro

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.toast.ToastUtil
import com.didi.sdk.tools.utils.ClickUtil
import com.didi.sdk.tools.utils.TextUtil
import model.DealRateModel
import databinding.ItemDealRateBinding
import hl.Tracker as MiveTroTracker
import me.drakeet.multitype.ItemViewBinder
import lifecycle.ActivityEvents
import lifecycle.ActivityManager

/**
 * 列表模块 - adapter
 */
class MiveTroAdapter(val callback: (Int) -> Unit) :
    ItemViewBinder<DealRateModel.Item, MiveTroAdapter.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: DealRateModel.Item,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
    }


    fun notifyPositionSelected(positionSelected: Int) {
        // Each call registers a new listener, so the toast and the callback run later from
        // onAfter, not here.
        ActivityManager.instance().addActivityListener(object : ActivityEvents.ActivityListener {

            override fun onAfter(activity: Activity?) {
                ToastUtil.showToast(
                    R.string.hh_state_detection_new_state_detect_message_notify_success
                )
                callback.invoke(positionSelected)
            }

            override fun onBefore(activity: Activity?) {}
        })
    }

    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemDealRateBinding.inflate(inflater, parent, false))
    }

    public override fun onBindViewHolder(holder: ViewHolder, item: DealRateModel.Item) {
        // This runs on every bind, so a row that is rebound after scrolling reports another show.
        MiveTroTracker.trackShow(0, item.id)

        val binding = holder.binding
        binding.titleView.text = item.title
        binding.timeView.text = TextUtil.format(item.time, Locale.getDefault())
        binding.detailView.text = item.extra?.text
        binding.detailView.setOnClickListener {
            if (ClickUtil.Guard.isFastClick()) {
                return@setOnClickListener
            }

            // The position is read at click time. It can be RecyclerView.NO_POSITION (-1), and it
            // is passed on unchanged.
            notifyPositionSelected(holder.adapterPosition)

            // A missing extra text is reported as an empty string.
            MiveTroTracker.trackClick(0, item.id, item.extra?.text ?: "")
        }
    }


    class ViewHolder(val binding: ItemDealRateBinding) : RecyclerView.ViewHolder(binding.root)
}
