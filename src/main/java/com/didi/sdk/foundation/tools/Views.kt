/*
 * View helpers: bindText sets text and visibility together. applyGradient makes a two-colour list
 * and hands it to withGradient, which changes and returns the same drawable.
 */
package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/** Shows [text], or hides the view when there is none. */
fun TextView.bindText(text: CharSequence?) {
    this.text = text
    // GONE rather than INVISIBLE, so an empty text takes no layout space.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Fills [drawable] with a gradient from [start] to [end], corners top-left, top-right, bottom-right, bottom-left. */
fun applyGradient(
    drawable: GradientDrawable, start: Int, end: Int, orientation: GradientDrawable.Orientation,
    topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
): GradientDrawable = drawable.withGradient(listOf(start, end), orientation, topLeft, topRight, bottomRight, bottomLeft)

/** This drawable as a gradient of [colors] (one colour fills it) with the given corners. */
fun GradientDrawable.withGradient(
    colors: List<Int>, orientation: GradientDrawable.Orientation,
    topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
): GradientDrawable = apply {
    this.orientation = orientation
    // GradientDrawable needs at least two colours, so a single colour is doubled into a solid
    // fill; for example [red] becomes [red, red].
    this.colors = (if (colors.size == 1) colors + colors else colors).toIntArray()
    // Each corner gets equal x and y radii, so the corners are circular.
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}
