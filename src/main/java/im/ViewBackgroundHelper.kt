/*
 * Both branches show drawable res, but only the second rounds it, and only when it is a
 * GradientDrawable: 8 dp at density 2 gives 16 px.
 */
package im

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat

/** Sets the drawable [res] as a view's background; a shape gets [cornerDp] corners unless [useRes]. */
object ViewBackgroundHelper {
    @JvmStatic
    fun setBackground(view: View, res: Int, useRes: Boolean, cornerDp: Int) {
        if (useRes) {
            view.setBackgroundResource(res)
            return
        }
        // mutate() keeps the corner change from reaching other drawables that share this
        // resource's state.
        val drawable = ContextCompat.getDrawable(view.context, res)?.mutate()
        (drawable as? GradientDrawable)?.cornerRadius = cornerDp * view.resources.displayMetrics.density
        view.background = drawable
    }
}
