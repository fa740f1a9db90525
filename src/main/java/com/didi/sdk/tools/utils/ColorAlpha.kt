package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

/**
 * The two extension functions are members, so they can only be called where a ColorAlpha instance
 * is the receiver, such as inside with(ColorAlpha()) { ... }.
 */
class ColorAlpha {

    /**
     * returns an ARGB color, with this color's RGB values and the given alpha fraction.
     */
    fun Int.applyAlphaFraction(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        return withAlphaFraction(this, alpha)
    }

    /**
     * returns an ARGB color, with this color's RGB values and the given alpha value.
     */
    fun Int.applyAlphaValue(@IntRange(from = 0, to = 255) alpha: Int): Int {
        return withAlphaValue(this, alpha)
    }

    companion object {

        /**
         * returns an ARGB color, with [color]'s RGB values and the given value.
         *
         * @param color A color to convert.
         * @param alpha The desired alpha fraction [0, 1].
         *
         * @return The combined ARGB color.
         */
        @JvmStatic
        fun withAlphaFraction(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
            // The fraction is scaled, truncated and clamped into the top byte, and only the low 24
            // RGB bits of color are kept. For example, 0.5f becomes 127 (0x7F), giving 0x7FRRGGBB.
            // NaN converts to 0, which makes the color fully transparent.
            return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) or (color and 0xffffff)
        }

        /**
         * returns an ARGB color, with [color]'s RGB values and the given value.
         *
         * @param color A color to convert.
         * @param alpha The desired alpha value [0, 255].
         *
         * @return The combined ARGB color.
         */
        @JvmStatic
        fun withAlphaValue(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
            // Out-of-range values are clamped rather than rejected, so 300 becomes 255 and -5
            // becomes 0.
            return (Math.min(255, Math.max(0, alpha)) shl 24) or (color and 0xffffff)
        }
    }
}
