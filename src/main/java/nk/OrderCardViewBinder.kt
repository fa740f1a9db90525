/*
 * Binds order cards in a multitype RecyclerView list. The binder inflates each card and passes the
 * invite and card-click callbacks and the optional travelId to the holder, then hands each
 * OrderItem and its adapter position to the holder's bind. bind fills the texts and defers the
 * width split of the two address rows to one-shot global layout listeners, because the row widths
 * are only known after layout. It also sets the first card's top margin and the top-right tag's
 * gradient, then reattaches the click listeners. A click is dropped when ClickUtil reports a fast
 * click; otherwise its callback runs and an event is tracked.
 */
package nk

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.EventTracker
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.bindText
import com.didi.sdk.tools.utils.ktx.parseColorResOrDefault
import com.didi.sdk.tools.utils.ClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.color
import com.didi.sdk.tools.utils.ktx.dimensionPixelSize
import gk.ItemOrderCardBinding
import jk.ListItem.OrderItem
import me.drakeet.multitype.ItemViewBinder
import kotlin.math.min

class OrderCardViewBinder(
    private val inviteBlock: (data: SFCOrderResponse.Order?, cheatModel: BroadOrderCheatModel?) -> Unit,
    private val cardClickBlock: (data: SFCOrderResponse.Order?) -> Unit,
    private val travelId: String? = null
) : ItemViewBinder<OrderItem, OrderCardViewBinder.OrderCardHolder>() {

    companion object{
        /**
         * Gap kept between the two texts of each address row; both layout listeners subtract it
         * from the row width.
         */
        private val ADDRESS_SPACE_WIDTH = R.dimen._18_dp.dimensionPixelSize
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): OrderCardHolder {
        val binding = ItemOrderCardBinding.inflate(inflater, parent, false)
        return OrderCardHolder(binding, inviteBlock, cardClickBlock, travelId)
    }

    override fun onBindViewHolder(holder: OrderCardHolder, item: OrderItem) {
        // The position lets bind give only the first card its extra top margin.
        holder.bind(item, holder.absoluteAdapterPosition)
    }

    class OrderCardHolder(
        private val binding: ItemOrderCardBinding,
        private val inviteBlock: (data: SFCOrderResponse.Order?, cheatModel: BroadOrderCheatModel?) -> Unit,
        private val cardClickBlock: (data: SFCOrderResponse.Order?) -> Unit,
        private val travelId: String?,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set again on every bind so the lambdas capture the current item; a recycled holder never
         * reports the order it showed before.
         */
        private fun bindClickListeners(data: OrderItem) {
            with(binding) {
                grabButton.setOnClickListener {
                    onInviteClicked(this@OrderCardHolder, data, it)
                }
                root.setOnClickListener {
                    onCardClicked(this@OrderCardHolder, data, it)
                }
            }
        }

        fun bind(data: OrderItem, position: Int) {
            with(binding) {
                val order = data.order
                grabButton.setTitle(order?.info?.orderId)
                tvMatchText.bindText(order?.route?.text)
                tvPrice.text = order?.price?.text
                // Null fields become empty strings, so the listeners below always have a non-null
                // String to measure.
                val startText = order?.info?.startText ?: ""
                val endText = order?.info?.endText ?: ""
                val remark = order?.info?.remark ?: ""
                val endPlace = order?.info?.endPlace ?: ""


                //add this listener because text width cannot known when onBind..
                startLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so the resize runs once per bind, not on every later
                        // layout pass.
                        startLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val tvStartLayoutParam = tvStart.layoutParams
                        //the end text takes its own width, but at most half of the layout.
                        val endMeasureWidth = min(tvEnd.paint.measureText(endText).toInt(), startLayout.width / 2)
                        val startTextWidth = tvStart.paint.measureText(startText).toInt()
                        val maxWidth =
                            (startLayout.width - ADDRESS_SPACE_WIDTH - endMeasureWidth)
                        //start gets its text width, capped by the space left so longer text is ellipsized.
                        tvStartLayoutParam.width = min(startTextWidth,maxWidth)
                            // Assigning the params back is what applies the new width to the view.
                            tvStart.layoutParams = tvStartLayoutParam
                    }
                })
                // The texts are set before layout runs, and the listener measures the captured
                // strings rather than the views.
                tvStart.text = startText
                tvEnd.text = endText

                //add this listener because text width cannot known when onBind..
                endLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        endLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val tvEndPlaceLayoutParam = tvEndPlace.layoutParams
                        //if over a half then use the half as width, or use target text could completely render.
                        val remarkMeasureWidth = min(tvRemark.paint.measureText(remark).toInt(), endLayout.width / 2)
                        val endPlaceTextWidth = tvStart.paint.measureText(endPlace).toInt()
                        val maxWidth =
                            (endLayout.width - ADDRESS_SPACE_WIDTH - remarkMeasureWidth)
                        //endPlace gets its text width, capped by the space left so longer text is ellipsized.
                        tvEndPlaceLayoutParam.width = min(endPlaceTextWidth,maxWidth)
                        tvEndPlace.layoutParams = tvEndPlaceLayoutParam
                    }
                })
                tvEndPlace.text = order?.info?.endPlace
                tvRemark.text = remark
                tvAddress.text = TextUtil.createSpan(order?.address?.text, 17, R.color.color_FA6528.color, true)
                grabButton.setText(order?.driver?.text)

                // Set on every bind because holders move between positions. Position 0 gets 10dp,
                // and every later card gets 0.
                root.layoutParams = (root.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply {
                        topMargin = if (position > 0) 0 else R.dimen._10_dp.dimensionPixelSize
                    }

                // A new ArrayList is built from the order's tags. Null tags give an empty list, so
                // old tags are cleared.
                tagFlow.setTags(ArrayList(order?.tags ?: emptyList()))
                // Both branches set the visibility and the container margin, so a recycled card
                // never keeps the previous tag state. A shown tag pushes the container to 25dp,
                // and a hidden one uses 15dp.
                if (order?.topRightTag?.show == true) {
                    (tagContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = R.dimen._25_dp.dimensionPixelSize
                    }
                    tvTopTag.visibility = View.VISIBLE
                    // The start and end colors share the same default resource.
                    val startColorRes = data.order?.topRightTag?.startColor.parseColorResOrDefault(R.color.color_FEF2E9)
                    val endColorRes = data.order?.topRightTag?.endColor.parseColorResOrDefault(R.color.color_FEF2E9)
                    val topLeft = R.dimen._16_dp.dimensionPixelSize.toFloat()
                    val topRight = R.dimen._8_dp.dimensionPixelSize.toFloat()
                    tvTopTag.text = data.order?.topRightTag?.text
                    tvTopTag.setTextColor(data.order?.topRightTag?.textColor.parseColorResOrDefault(R.color.color_white))
                    val tvTopTagBg = GradientDrawable()
                    tvTopTag.background = applyGradient(
                        tvTopTagBg,
                        startColorRes,
                        endColorRes,
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        0f,
                        topLeft,
                        0f,
                        topRight
                    )
                } else {
                    tvTopTag.visibility = View.GONE
                    (tagContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                        topMargin = R.dimen._15_dp.dimensionPixelSize
                    }
                }
                bindClickListeners(data)
            }
        }

        /**
         * page is "sfc_home" when travelId is empty and "sfc_join_order" otherwise. travel_id is
         * sent as is, even when null.
         */
        private fun buildTrackParams(data: OrderItem) = mapOf(
            "travel_id" to travelId,
            "order_id" to data.order?.info?.orderId,
            "page" to if (TextUtil.isEmpty(travelId)) "sfc_home" else "sfc_join_order",
        )

        companion object {

            private fun onInviteClicked(holder: OrderCardHolder, data: OrderItem, view: View) {
                // Returning here skips both the callback and the tracking, so a suppressed tap is
                // neither handled nor logged.
                if (ClickUtil.isFastClick()) return
                // The cheat model is read from the grab button at click time, not at bind time.
                holder.inviteBlock(data.order, holder.binding.grabButton.getCheatModel())
                EventTracker.getInstance()
                    .track("hh_sfc_ordercard_invite_ck", holder.buildTrackParams(data))
            }

            private fun onCardClicked(holder: OrderCardHolder, data: OrderItem, view: View) {
                if (ClickUtil.isFastClick()) return
                // As with invite, the callback runs before the event is tracked.
                holder.cardClickBlock.invoke(data.order)
                EventTracker.getInstance()
                    .track("hh_sfc_ordercard_ck", holder.buildTrackParams(data))
            }
        }
    }
}
