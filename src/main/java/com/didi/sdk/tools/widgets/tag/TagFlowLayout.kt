/*
 * Lays children in rows from left to right, wrapping to a new row when the next child would pass
 * the width limit. setAdapter must come before setTags, which replaces all children with one view
 * per tag, created and then bound by the adapter. onMeasure and onLayout run the same wrapping
 * walk, the first to size this view and the second to place children, so they must break rows at
 * the same children.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import hu.TagInfo

/** Lays its tags out in rows, wrapping to the next row when one is full. */
open class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    interface TagAdapter {
        fun createView(parent: ViewGroup): View
        fun bindView(itemView: View, tag: TagInfo)
    }

    private var adapter: TagAdapter? = null

    fun setAdapter(adapter: TagAdapter) {
        this.adapter = adapter
    }

    fun setTags(tags: ArrayList<TagInfo>) {
        removeAllViews()
        // Children are removed before the adapter check, so setTags without an adapter leaves the
        // layout empty.
        val adapter = adapter ?: return
        tags.forEach { tag -> addView(adapter.createView(this).also { adapter.bindView(it, tag) }) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An UNSPECIFIED width gives no limit, so every child stays on one row.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).takeIf { MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED } ?: Int.MAX_VALUE
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // x > 0 keeps a child wider than the limit on a row of its own instead of wrapping
            // before anything is placed. With a limit of 300 and widths 120, 120, 100, the third
            // wraps as 240 + 100 > 300, so width is 240 and height is the two rows' tallest
            // children added.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            x += child.measuredWidth
            width = maxOf(width, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // resolveSize fits the wanted size to the parent's spec, capping it under AT_MOST and
        // replacing it under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Breaks by the final width r - l, which keeps onMeasure's rows whenever this view is
            // laid out at its measured width.
            if (x > 0 && x + child.measuredWidth > r - l) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            // Positions are relative to this view's top-left corner, with no padding or child
            // margins applied.
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
