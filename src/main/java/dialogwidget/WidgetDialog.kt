/*
 * A dialog whose content is one Widget's view. create builds the widget from a factory and sets
 * the message and the cancelable flag, but leaves showing the dialog to the caller.
 */
package dialogwidget

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import app.widgets.Widget
import app.widgets.WidgetFactory

/** A dialog that shows one [Widget]; without dim the screen behind stays clear. */
class WidgetDialog(context: Context, private val widget: Widget, dimEnable: Boolean) : Dialog(context) {

    init {
        setContentView(widget.getView())
        // Without a window, nothing is cleared.
        if (!dimEnable) window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setMessage(msg: String?) = widget.setMessage(msg)

    /**
     * True only while the dialog is showing.
     */
    fun isActive(): Boolean = isShowing

    companion object {
        @JvmStatic
        fun create(context: Context, msg: String, cancelable: Boolean, dimEnable: Boolean, factory: WidgetFactory) =
            WidgetDialog(context, factory.create(context, dimEnable), dimEnable).apply {
                setMessage(msg)
                setCancelable(cancelable)
            }
    }
}
