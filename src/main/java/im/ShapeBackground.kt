/*
 * Either applies a drawable resource as it is or builds a rounded background, converting dp sizes
 * to pixels by the screen density.
 */
package im

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import vt.GradientShape

/** Sets a view's background: a drawn shape, or the drawable [res] when [useRes] is true. */
object ShapeBackground {

    @JvmStatic
    fun setBackground(view: View, res: Int, useRes: Boolean, shape: GradientShape) {
        if (useRes) {
            view.setBackgroundResource(res)
            return
        }
        val density = view.resources.displayMetrics.density
        view.background = shape.drawable.apply {
            cornerRadius = shape.cornerRadiusDp * density
            // The stroke width is truncated to whole pixels: 1.5 dp at density 2.75 is 4.125, so 4
            // px.
            setStroke((shape.strokeWidthDp * density).toInt(), shape.strokeColor)
        }
    }

    /** A rounded fill of [fillColor] with a [strokeDp] stroke of [strokeColor]. */
    @JvmStatic
    fun setBackgroundWithStroke(view: View, res: Int, useRes: Boolean, strokeDp: Int, strokeColor: Int, fillColor: Int) {
        if (useRes) {
            view.background = ContextCompat.getDrawable(view.context, res)
            return
        }
        val density = view.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            // A 100 dp radius gives fully round ends, because GradientDrawable limits the radius
            // to half the shorter side.
            cornerRadius = 100 * density
            setColor(fillColor)
            setStroke((strokeDp * density).toInt(), strokeColor)
        }
    }
}
