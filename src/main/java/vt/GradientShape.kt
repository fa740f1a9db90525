/*
 * Builds a GradientDrawable from two colors and an orientation through a chained builder, and
 * keeps the corner radius, stroke width and stroke color beside it on the shape.
 */
package vt

import android.graphics.drawable.GradientDrawable

/** A rounded gradient with a stroke, in dp. */
class GradientShape private constructor(val drawable: GradientDrawable, val cornerRadiusDp: Int, val strokeWidthDp: Int, val strokeColor: Int) {

    class Builder {
        /**
         * Every value starts at 0, so a color that is never set is the int 0, fully transparent.
         */
        private var cornerRadius = 0
        private var strokeColor = 0
        private var strokeWidth = 0
        private var startColor = 0
        private var endColor = 0
        /**
         * Gradients run top to bottom unless orientation is called.
         */
        private var orientation = GradientDrawable.Orientation.TOP_BOTTOM

        fun cornerRadius(dp: Int) = apply { cornerRadius = dp }
        fun strokeColor(color: Int) = apply { strokeColor = color }
        fun strokeWidth(dp: Int) = apply { strokeWidth = dp }
        fun startColor(color: Int) = apply { startColor = color }
        fun endColor(color: Int) = apply { endColor = color }
        fun orientation(value: GradientDrawable.Orientation) = apply { orientation = value }

        /**
         * The start and end colors become the drawable's two gradient stops; the drawable gets
         * only these and the orientation, while radius and stroke travel as the numbers given, in
         * dp.
         */
        fun build() = GradientShape(GradientDrawable(orientation, intArrayOf(startColor, endColor)), cornerRadius, strokeWidth, strokeColor)
    }
}
