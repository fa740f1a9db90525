// Stand-in for the maker's text-span library: a span that sets the text size in pixels.
package textspan

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class PixelSizeSpan(private val sizePx: Float) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize = sizePx
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = sizePx
    }
}
