/*
 * Shows a county region's title in an inflated layout and, on tap, opens the region's jump URL
 * through the page resolver. Each call to showRegion decides visibility again, and the title view
 * it fills is looked up once in init.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.PageTypeResolver
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.bindText
import com.didi.sdk.tools.utils.ClickUtil as FastClickUtil
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class CountyOrderSwitchFoldView : LinearLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    private val mTitleTv: KfTextView
    fun showRegion(region: CountyOrder.CountyRegion?) {
        // A missing region still falls through to the title check, which hides the view.
        if ((region != null && !region.isShow) || TextUtil.isEmpty(region?.countyInfo?.title)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mTitleTv.bindText(region?.countyInfo?.title)
            // Each visible call sets a new listener bound to this region, replacing the earlier
            // one.
            setOnClickListener { v ->
                if (FastClickUtil.isFastClick()) {
                    return@setOnClickListener
                }
                region?.countyInfo?.let { info ->
                    info.jumpUrl?.takeIf { !TextUtil.isEmpty(it) }?.let {
                        PageTypeResolver.getInstance().openPage(context, it);

                    }
                }
            }
        }
    }

    init {
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // lookup finds the child inside.
        val view = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
        mTitleTv = view.findViewById(R.id.county_order_switch_fold_title_tv)
    }
}
