/*
 * Sets a view's top margin, leaving views without MarginLayoutParams unchanged.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Sets the view's top margin to [px]. */
    @JvmStatic
    fun setTopSpacing(view: View, px: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = px
        // Assigning the params back makes the view request a new layout.
        view.layoutParams = params
    }
}
