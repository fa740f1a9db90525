/*
 * Shows each banner's title as a TextView child of a ViewFlipper and flips through them every
 * three seconds. items keeps the same order as the children, so the index of the displayed child
 * finds the banner that a click belongs to.
 */
package com.didi.sdk.business.core.home.component.widgets.horse_race_lamp

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import android.widget.ViewFlipper
import com.didi.sdk.business.core.home.model.HomeRewardInfo

/** Rotates the banners' titles one above the other; a click reports the banner shown. */
class VerticalCarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    private val items = ArrayList<HomeRewardInfo.Data.Banner>()
    private var listener: ((HomeRewardInfo.Data.Banner) -> Unit)? = null
    var carouselId: String? = null
        private set

    init {
        // In milliseconds, so a new title shows every 3 seconds.
        flipInterval = 3000
        // getOrNull covers an empty carousel, where a click does nothing.
        setOnClickListener { items.getOrNull(displayedChild)?.let { item -> listener?.invoke(item) } }
    }

    /** Names the carousel; [autoStart] starts flipping when it is shown. */
    fun setCarouselId(id: String?, autoStart: Boolean) {
        carouselId = id
        isAutoStart = autoStart
    }

    fun setData(list: List<HomeRewardInfo.Data.Banner>) {
        // Stops flipping and clears everything first, so old titles and banners never mix with the
        // new list.
        stopFlipping()
        removeAllViews()
        items.clear()
        items.addAll(list)
        list.forEach { addView(TextView(context).apply { text = it.title }) }
        // A single title or an empty list does not flip.
        if (list.size > 1) startFlipping()
    }

    fun setOnItemClickListener(listener: (HomeRewardInfo.Data.Banner) -> Unit) {
        this.listener = listener
    }
}
