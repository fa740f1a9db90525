/*
 * Builds a tip popup. Builder records the text, a maximum width, whether outside touches close it
 * and a gravity, and build(context) turns them into a PopupWindow whose content is a white-text
 * TextView sized to wrap its content. All values are read once at construction, so changing the
 * Builder afterwards does not affect a popup already built. show then places it on screen with
 * showAtLocation.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

/** A small tip shown by a view. */
class GuidePop private constructor(context: Context, builder: Builder) :
    PopupWindow(TextView(context).apply {
        text = builder.text
        /**
         * Int.MAX_VALUE by default, so without setMaxWidth only the window bounds the text's
         * width.
         */
        maxWidth = builder.maxWidth
        setTextColor(Color.WHITE)
        /**
         * setPadding takes raw pixels, so this padding does not scale with screen density.
         */
        setPadding(16, 8, 16, 8)
    }, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val gravity = builder.gravity

    init {
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC000000")))
        isOutsideTouchable = builder.dismissOnTouchOutside
        // Focusability follows the same flag: with false the popup neither takes focus nor closes
        // on an outside touch, and stays until dismissed.
        isFocusable = builder.dismissOnTouchOutside
    }

    /** Shows the tip over [anchor], moved by [yOffset] and placed at [x] on the screen. */
    fun show(anchor: View, xOffset: Int, yOffset: Int, x: Int) {
        // The anchor supplies only the window; the position is measured from the edges the gravity
        // picks, so x 100 and xOffset 12 give 112 across, and yOffset is used as the vertical
        // offset unchanged.
        showAtLocation(anchor, gravity, x + xOffset, yOffset)
    }

    class Builder {
        internal var text: String? = null
        internal var maxWidth = Int.MAX_VALUE
        internal var dismissOnTouchOutside = true
        internal var gravity = 0
        private var showArrow = false
        private var type = 0

        fun setText(text: String?) = apply { this.text = text }
        fun setShowArrow(show: Boolean) = apply { showArrow = show }
        fun setMaxWidth(px: Int) = apply { maxWidth = px }
        fun setDismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setType(type: Int) = apply { this.type = type }
        fun build(context: Context) = GuidePop(context, this)
    }
}
