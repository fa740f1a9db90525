/*
 * Renders one home message card in a list. createViewHolder inflates the layout and applies an
 * optional themed style once. bind then fills the title, content, time, tip text and action button
 * from a HomeMsg. After that, updateLayout reshapes the title according to which of those views
 * ended up visible. Taps on the whole card or on the button are sent to jump handlers with the
 * message stored by bind, so bind must run before any click.
 */
package qh

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import annotations.ExportedApi
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.HomeSwitch
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.dimenPixels
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.TimeFormat
import com.didi.sdk.tools.utils.ViewUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import im.ShapeBackground
import vt.GradientShape

open class HomeNormalNewMsgViewHolder(itemView: View) : BaseHomeMsgViewHolder(itemView), View.OnClickListener {

    companion object {

        private const val TITLE_MAX_EMS_10 = 10
        private const val TITLE_MAX_EMS_16 = 16
        /**
         * Holds 16, the same value as TITLE_MAX_EMS_16, so the branch without a button passes 16
         * for all three arguments.
         */
        private const val TITLE_MAX_EMS_28 = 16

        @JvmStatic
        @ExportedApi
        protected val LAYOUT_ID = R.layout.hh_home_layout_normal_msg_cardview

        /**
         * Inflates without attaching to root, leaving attachment to the list. Styling happens here
         * once per holder, not on each bind.
         */
        fun createViewHolder(layoutInflater: LayoutInflater, root: ViewGroup?): HHHomeListAdapter.ViewHolder {
            return HomeNormalNewMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false)).apply {
                applyStyle()
            }
        }
    }

    private val _msgContainerView = itemView.findViewById<RelativeLayout>(R.id.msg_card_container) // item container
    private val _msgBgImgView = itemView.findViewById<ImageView>(R.id.msg_bg_image_view) // 背景图

    /**
     * 标签
     */
    private val _labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)

    /**
     * message 标题
     */
    private val _titleView = itemView.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)

    /**
     * message 内容
     */
    private val _contentView = itemView.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view)

    /**
     * 提示文案
     */
    private val _tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)

    /**
     * Time
     */
    private val _timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)

    /**
     * 操作按钮
     */
    private val _btn = itemView.findViewById<KfTextView>(R.id.tv_btn)

    /**
     * Set by bind and read by onClick, which dereferences it with !!. Until the first bind it is
     * null.
     */
    private var _msg: HomeMsg? = null

    init {
        _btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    /**
     * When the switch is off, the layout keeps its default background image and colours. When it
     * is on, the image is hidden, the time and tip text are recoloured, and the container and
     * button get a gradient and stroke shape background.
     */
    fun applyStyle() = HomeSwitch.instance().isEnabled().let {
        if (!it) return@let
        _msgBgImgView.visibility = View.GONE
        val context = ContextProvider.instance().getAppContext()
        _timeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        _tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        val gradient = GradientShape.Builder()
            .cornerRadius(12).strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7)).strokeWidth(1)
            .startColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .endColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
            .orientation(GradientDrawable.Orientation.TOP_BOTTOM).build()
        ShapeBackground.setBackground(_msgContainerView, R.drawable.hh_home_shape_home_msg_card_bg, false, gradient)
        ShapeBackground.setBackgroundWithStroke(
            _btn,
            R.drawable.hh_home_shape_home_msg_card_btn_bg,
            false,
            2,
            ContextCompat.getColor(context, R.color.color_FA8002),
            ContextCompat.getColor(context, R.color.color_FA8002)
        )
    }

    /**
     * Null or empty button text hides the button; any other text is shown. It returns _btn either
     * way, but bind ignores the result.
     */
    private fun bindButton(btnInfo: HomeMsg.ActionButton?) =
        (btnInfo?.mText?.let { if (TextUtil.isEmpty(it)) null else it }?.also { _btn.text = it; _btn.visibility = View.VISIBLE }
            ?: run { _btn.visibility = View.GONE }).let { _btn }

    /**
     * Reads the "third_text" string from the JSON in mExtendValue. A parse failure, a missing key
     * or a non-string value is caught by runCatching and hides the tip view, and so does an empty
     * string.
     */
    private fun showThirdText(msg: HomeMsg) {
        runCatching { JsonParser().parse(msg.mExtendValue).asJsonObject.get("third_text").asString }
            .getOrNull()
            ?.let { if (TextUtil.isEmpty(it)) null else it }?.also {
                _tipsTextView.text = it; _tipsTextView.visibility = View.VISIBLE
            } ?: run { _tipsTextView.visibility = View.GONE }
    }

    /**
     * Depends on the visibilities that bindTime and bindButton have just set. A visible button
     * hides the time and limits the title to 10 ems. The title's top spacing is 20dp when the
     * label is gone and 15dp otherwise.
     */
    private fun updateLayout() {
        if (_btn?.visibility == View.VISIBLE) {
            if (_timeTextView.visibility == View.VISIBLE) _timeTextView.visibility = View.GONE
            _titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else _titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_28, TITLE_MAX_EMS_28)

        if (_labelView.visibility == View.GONE) ViewUtils.setTopSpacing(_titleView, dimenPixels(R.dimen._20_dp))
        else ViewUtils.setTopSpacing(_titleView, dimenPixels(R.dimen._15_dp))
    }

    // 时间格式化 format ["MM月dd日 HH:mm"]
    private fun bindTime(timeInSeconds: Long) = (timeInSeconds.let { if (it <= 0) null else it }
        ?.let { TimeFormat.formatTime(it * 1000L, "MM\u6708dd\u65e5 HH:mm") }
        ?.also { _timeTextView.text = it; _timeTextView.visibility = View.VISIBLE }
        ?: run { _timeTextView.visibility = View.GONE }).let { _timeTextView }

    override fun bind(msgHH: HomeMsg) {
        // A message equal to the one already bound returns here, leaving every view as it is.
        if (_msg == msgHH) return
        msgHH.also { _msg = it }.also {
            _titleView.setData(it.mTitle, it.mSubTitle)
            // Only these two sources get single-line auto adjust, and it is set before the content
            // text arrives.
            _contentView.takeIf { _ -> it.mSource == "kfdriver_location_permission_home_msg" || it.mSource == "hh_home_float_permission_home_msg" }
                ?.apply { setTextLineAutoAdjust(1) }
            _contentView.setData(it.mText, it.mSubText)
            // A push time of zero or less hides the time view. Otherwise the seconds are
            // multiplied by 1000, so 1700000000 becomes 1700000000000 ms, before month-day
            // hour:minute formatting.
            bindTime(it.mPushTimeInSeconds)
            showThirdText(it)
            bindButton(it.mActionButton)
            // Must come last, because it reads the button and time visibility set by the calls
            // above.
            updateLayout()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both branches use the message from the latest bind.
            itemView.id -> jumpCard(_msg!!)
            _btn.id -> jumpButton(_msg!!)
        }
    }
}
