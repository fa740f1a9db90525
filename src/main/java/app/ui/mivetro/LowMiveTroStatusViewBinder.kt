/*
 * Renders one list item as a status card inside a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the binding once per holder, and onBindViewHolder refills it for
 * every item. Each bind reports a show event, sets the header text and the formatted price, and
 * shows the description and arrow only when a jump URL exists. It also wires a click that opens
 * that URL and reports a click event. The number of sub-entries picks between the single and
 * double layout groups.
 */
package app.ui.mivetro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.Logger as ApiLog
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.TextUtil
import fl.MiveTroModel
import gl.LowMiveTroStatusBinding
import hl.MiveTroStats
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds a MiveTroModel.Item to a low deal rate card; mContext opens links and resolves colors.
 */
class LowMiveTroStatusViewBinder(
    private val mContext: Context
) : ItemViewBinder<MiveTroModel.Item, LowMiveTroStatusViewBinder.Holder>() {

    class Holder(
        val binding: LowMiveTroStatusBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): Holder {
        val binding = LowMiveTroStatusBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, item: MiveTroModel.Item) {
        // This runs on every bind, so a recycled card that scrolls back into view reports again.
        MiveTroStats.show(type = 0, position = item.position)
        val binding = holder.binding

        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        binding.tvPrice.text = TextUtil.formatPrice(
            item.detail?.price,
            ApiConfig.getInstance().currencySymbol()
        )

        // A null detail or an empty jumpUrl gives GONE. Computing it once keeps the description
        // and the arrow icon in step.
        val linkVisibility = if (item.detail?.jumpUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDesc.apply {
            visibility = linkVisibility
            text = item.detail?.desc
        }

        binding.ivMore.visibility = linkVisibility

        binding.ivIcon.loadUrl(item.detail?.iconUrl)

        // A failed tint lookup is only logged, so the click wiring and the sub-entry layout below
        // are still set up.
        try {
            binding.ivMore.imageTintList =
                AppCompatResources.getColorStateList(mContext, R.color.main_color)
        } catch (e: Exception) {
            ApiLog.getInstance().warn("LowMiveTroStatusViewBinder ivMore imageTintList failed")
            e.printStackTrace()
        }

        binding.container.setOnClickListener {
            // This repeats the visibility check, so a card without a URL opens nothing, but it
            // still sends the click event below.
            if (item.detail?.jumpUrl.isNullOrEmpty().not()) {
                item.detail?.jumpUrl?.let {
                    PageTypeResolver.getInstance().openPage(mContext, it)
                }
            }
            MiveTroStats.click(
                type = 0,
                position = item.position,
                content = item.detail?.desc.orEmpty()
            )
        }

        // One or two cards are shown depending on how many entries the item has
        when(item.items?.size) {
            // Every branch sets both groups' visibility, because a recycled holder would otherwise
            // keep the group shown for its previous item.
            1 -> {
                binding.groupSingle.visibility = View.VISIBLE
                binding.groupDouble.visibility = View.GONE
                binding.tvSingleTitle.text = item.items?.get(0)?.title
                binding.tvSingleDesc.text = item.items?.get(0)?.desc
                binding.tvSinglePrice.text = item.items?.get(0)?.price
                binding.tvSingleUrl.text = item.items?.get(0)?.jumpUrl
            }
            2 -> {
                binding.groupSingle.visibility = View.GONE
                binding.groupDouble.visibility = View.VISIBLE
                binding.tvLeftTitle.text = item.items?.get(0)?.title
                binding.tvLeftDesc.text = item.items?.get(0)?.desc
                binding.tvLeftPrice.text = item.items?.get(0)?.price
                binding.tvLeftUrl.text = item.items?.get(0)?.jumpUrl

                binding.tvRightTitle.text = item.items?.get(1)?.title
                binding.tvRightDesc.text = item.items?.get(1)?.desc
                binding.tvRightPrice.text = item.items?.get(1)?.price
                binding.tvRightUrl.text = item.items?.get(1)?.jumpUrl
            }
            else -> {
                // This covers a null items list and any size other than 1 or 2, for example 0 or
                // 3, which hides both groups.
                binding.groupSingle.visibility = View.GONE
                binding.groupDouble.visibility = View.GONE
            }
        }

    }
}
