/*
 * Lays out a title above a subtitle, hides the subtitle when it is empty, and caps the width of
 * each line in ems.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A message card's title and subtitle. */
class HomeMsgCardTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The views are added in declaration order, which puts the title above the subtitle.
     */
    val titleView = TextView(context).also { addView(it) }
    val subTitleView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(title: String?, subTitle: String?) {
        titleView.text = title
        subTitleView.text = subTitle
        // A null or empty subtitle goes GONE, so the title stands alone with no gap below it.
        subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Uses one width for both lines: setMaxEms(8) caps both the title and the subtitle at 8 ems.
     */
    fun setMaxEms(ems: Int) = setMaxEms(ems, ems, ems)

    /** The title's width, then the subtitle's; [otherEms] is kept for a third line that this card has not. */
    fun setMaxEms(titleEms: Int, subTitleEms: Int, otherEms: Int) {
        titleView.maxEms = titleEms
        subTitleView.maxEms = subTitleEms
    }
}
