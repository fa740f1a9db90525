/*
 * Lays out a main text above a second text, and hides the second one when it has nothing to show.
 */
package com.didi.sdk.business.core.home.component.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** A message card's text and second text. */
class HomeMsgCardContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The views are added in declaration order, which puts the text above the second text.
     */
    val textView = TextView(context).also { addView(it) }
    val subTextView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun setData(text: String?, subText: String?) {
        textView.text = text
        subTextView.text = subText
        // GONE rather than INVISIBLE, so an empty second text takes no space.
        subTextView.visibility = if (subText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Keeps the text to [lines] lines. */
    fun setTextLineAutoAdjust(lines: Int) {
        // Sets only a maximum; a shorter text keeps fewer lines.
        textView.maxLines = lines
    }
}
