/*
 * Draws one tag as a rounded pill with an optional remote icon, text, and a left-to-right gradient
 * background. The constructor inflates the layout into this frame and caches its three child
 * views. bindTag can then run again on the same view for another TagInfo, because each call resets
 * text, color, icon visibility, padding and background.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppThemeApi
import com.didi.sdk.foundation.tools.withGradient
import com.didi.sdk.tools.utils.ktx.parseColorResOrDefault
import com.didi.sdk.tools.utils.ktx.px
import com.didi.sdk.tools.utils.ktx.pxFloat
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import hu.TagInfo
import kotlin.jvm.JvmOverloads

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These are assigned by initView during init, so they are set before any bindTag call.
     */
    private lateinit var mLlContainer: LinearLayout
    private lateinit var mIvIcon: NetImageView
    private lateinit var mTvTip: KfTextView

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the finds below search this view.
        val view = LayoutInflater.from(context).inflate(R.layout.hh_main_layout_main_module_tag_info_view, this)
        mLlContainer = view.findViewById(R.id.ll_container)
        mIvIcon = view.findViewById(R.id.iv_icon)
        mTvTip = view.findViewById(R.id.tv_tip)
    }

    fun bindTag(tag: TagInfo) {
        mTvTip.text = tag.optText()

        mTvTip.setTextColor(tag.optTextColor().parseColorResOrDefault(R.color.color_white))
        if (!TextUtil.isEmpty(tag.optIconUrl())) {
            // Both branches set the padding, so leftover padding from a previous binding never
            // survives.
            mTvTip.setPadding(0, 0, 0, 0)
            mIvIcon.visibility = View.VISIBLE
            mIvIcon.loadUrl(tag.optIconUrl())
        } else {
            //无图标
            mIvIcon.visibility = View.GONE
            mTvTip.setPadding(TEXT_LEFT_PADDING.px, 0, 0, 0)
        }

        // Without configured colors, fall back to a single theme color
        val colors = tag.optBackgroundColors() ?: arrayOf(AppThemeApi.getInstance().getDefaultColor())
        // All four corners get the same radius, converted with pxFloat.
        mLlContainer.background = GradientDrawable().withGradient(colors.toList(),GradientDrawable.Orientation.LEFT_RIGHT,
                DP_RADIUS.pxFloat, DP_RADIUS.pxFloat, DP_RADIUS.pxFloat, DP_RADIUS.pxFloat)

    }

    companion object {
        /**
         * These are raw sizes; they are converted with px or pxFloat where they are used.
         */
        private const val DP_RADIUS = 20f
        private const val TEXT_LEFT_PADDING = 8f
    }
}
