/*
 * Hands a url to GlideFacade: with(this) starts the request, load(url) sets its source and
 * intoImageView targets this view.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import glide.facade.GlideFacade

/** An image view that shows an image from a link, through the app's image loader. */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun loadUrl(url: String?) {
        // Returns before any request, leaving whatever image the view already shows.
        if (url.isNullOrEmpty()) return
        GlideFacade.with(this).load(url).let { GlideFacade.intoImageView(it, this) }
    }
}
