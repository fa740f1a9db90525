/*
 * Builds a new loading widget on each create call: a vertical, centered layout with a spinner
 * above a TextView. The returned Widget gives back that layout and writes messages into the
 * TextView.
 */
package dialogwidget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.widgets.Widget
import app.widgets.WidgetFactory

/** Makes the loading widget: a spinner over its message. */
class DefaultWidgetFactory : WidgetFactory {
    override fun create(context: Context, dimEnable: Boolean): Widget {
        val message = TextView(context)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Padding is in pixels, so its size on screen varies with density.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(message)
        }
        return object : Widget {
            override fun getView(): View = layout
            /**
             * Null clears the text.
             */
            override fun setMessage(msg: CharSequence?) {
                message.text = msg
            }
        }
    }
}
