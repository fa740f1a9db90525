/*
 * Binds a ListenStatus.Item into a RecyclerView row that shows a place (title, name, address,
 * icon) with up to three coloured labels, a list of feature rows and a navigation button.
 * onCreateViewHolder inflates DriverOfflineBinding, and onBindViewHolder fills it, handing the
 * label and feature containers to addLabels and addFeatures. Those two methods clear and rebuild
 * their LinearLayout on each bind. A feature with a tip gets a tappable icon that opens a GuidePop
 * through showGuidePop. Tapping nav, unless FastClickUtil rejects it as a fast click, calls the
 * online-state service's nav(), passes the coordinates to the constructor callback with code 11
 * and records a click.
 */
package ml

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import com.didi.sdk.tools.utils.ktx.parseColorResOrDefault
import com.didi.sdk.tools.utils.ClickUtil as FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.GuidePop
import fl.ListenStatus
import gl.DriverOfflineBinding
import gl.ExtInfoItemBinding
import gl.LabelItemBinding
import hl.Tracker
import me.drakeet.multitype.ItemViewBinder

class DriverListenStatusOfflineNotInHotBlockViewBinder(
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<ListenStatus.Item, DriverListenStatusOfflineNotInHotBlockViewBinder.ViewHolder>() {

    class ViewHolder(val binding: DriverOfflineBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, item: ListenStatus.Item) {
        /**
         * Items without info return here, before any show event is tracked or any view is touched.
         */
        val info = item.info ?: return
        /**
         * Runs on every bind, so rebinding the same item during scrolling records another show.
         */
        Tracker.trackShow(1, item.statsId)
        val lat = info.lat
        val lng = info.lng
        /**
         * Built once per bind and captured by the click listener below, so a tap always uses the
         * coordinates of the item bound at that moment.
         */
        val navInfo = MapServiceProvider.NavInfo(lat, lng, info.extra)
        holder.binding.apply {
            tvTitle.text = item.title
            tvName.text = info.name
            tvAddress.text = info.subtitle
            tvRequire.text = info.extra
            locationTvIcon.loadUrl(info.iconUrl)
            // When features is null, addFeatures is not called and llFeatures is left as it is; an
            // empty list hides it.
            info.features?.let {
                addFeatures(holder.binding.llFeatures, it)
            }
            info.labels?.let {
                addLabels(holder.binding.llLabels, it)
            }
            tvStart.text = item.bubble?.text
            tvNav.text = item.subtitle
            // Setting a new listener on each bind replaces the one from the holder's previous
            // item.
            nav.setOnClickListener {
                if (!FastClickUtil.isFastClick()) {
                    OnlineStateBusinessService.getInstance().nav()
                    callback.invoke(navInfo, 11)
                    // Falls back to an empty string when the bubble or its text is missing.
                    Tracker.trackClick(1, item.statsId, item.bubble?.text ?: "")
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val vb = DriverOfflineBinding.inflate(inflater, parent, false)
        return ViewHolder(vb)
    }

    private fun addLabels(layout: LinearLayout, list: List<ListenStatus.Item.Info.Label?>?) {
        // Holders are reused, so chips from an earlier bind must be removed before new ones are
        // added.
        layout.removeAllViews()
        if (list.isNullOrEmpty()) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        list.forEachIndexed { index, label ->
            label ?: return
            //仅展示3个标签
            if (index <= 2) {
                val tv = LabelItemBinding.inflate(
                    LayoutInflater.from(layout.context), layout, false).root
                tv.text = label.text
                tv.setTextColor(label.textColor.parseColorResOrDefault(R.color.color_666666))
                // The same colour is used for both gradient ends, which gives a solid pill with
                // all four corners rounded by 10dp.
                val bg = label.bgColor.parseColorResOrDefault(R.color.color_14666666)
                val radius = R.dimen._10_dp.dimensionPixelSize.toFloat()
                tv.background = applyGradient(
                    GradientDrawable(), bg, bg, GradientDrawable.Orientation.LEFT_RIGHT,
                    radius, radius, radius, radius
                )
                // The cast is nullable. Only chips after the first get a 6dp left margin, which
                // spaces them without indenting the first one.
                val lp = tv.layoutParams as? ViewGroup.MarginLayoutParams
                if (index > 0) {
                    lp?.leftMargin = R.dimen._6_dp.dimensionPixelSize
                    tv.layoutParams = lp
                }
                layout.addView(tv)
            }
        }
    }

    private fun addFeatures(layout: LinearLayout, list: List<ListenStatus.Item.Info.Feature?>?) {
        // Clears old rows for the same reuse reason as addLabels, then adds one inflated row per
        // feature, each with its own views.
        layout.removeAllViews()
        if (list.isNullOrEmpty()) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        list.forEachIndexed { index, feature ->
            feature ?: return
            val itemBinding = ExtInfoItemBinding.inflate(
                LayoutInflater.from(layout.context), layout, false)
            itemBinding.apply {
                tvKey.text = feature.title
                // An empty subtitle leaves tvVal with the text and colour from its layout.
                if (!TextUtil.isEmpty(feature.subtitle)) {
                    tvVal.text = feature.subtitle
                    tvVal.setTextColor(feature.subtitleColor.parseColorResOrDefault(R.color.color_666666))
                }
                // The info icon appears and loads iconUrl only when a tip exists, because tapping
                // it only shows that tip.
                if (feature.tip.isNullOrEmpty()) {
                    ivIcon.visibility = View.GONE
                } else {
                    ivIcon.visibility = View.VISIBLE
                    ivIcon.loadUrl(feature.iconUrl)
                    ivIcon.setOnClickListener {
                        showGuidePop(feature.tip, ivIcon)
                    }
                }
                val lp = itemBinding.root.layoutParams as? ViewGroup.MarginLayoutParams
                if (index > 0) {
                    // Rows after the first get a 4dp top margin. Passing lp to addView applies it.
                    lp?.topMargin = R.dimen._4_dp.dimensionPixelSize
                }
                layout.addView(itemBinding.root, lp)
            }
        }
    }

    private fun showGuidePop(text: String?, anchorView: View) {
        // Guards against an empty tip, which would otherwise open an empty popup.
        if (TextUtil.isEmpty(text)) return
        val location = IntArray(2)
        // Fills location with the anchor's on-screen x and y. Only x is used, as the last argument
        // to show.
        anchorView.getLocationOnScreen(location)
        val pop = GuidePop.Builder()
            .setText(text)
            .setShowArrow(true)
            .setMaxWidth(R.dimen._198_dp.dimensionPixelSize)
            .setDismissOnTouchOutside(true)
            .setGravity(81)
            .setType(0)
            .build(anchorView.context)
        // Shows the popup attached to the anchor, with the vertical offset taken from the __6_dp
        // dimension.
        pop.show(
            anchorView,
            0,
            R.dimen.__6_dp.dimensionPixelSize,
            location[0]
        )
    }

}
