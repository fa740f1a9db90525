/*
 * Lets a dialog host a widget's view and pass it text, which may be null.
 */
package app.widgets

import android.view.View

/** What a widget dialog shows: a view with a message. */
interface Widget {
    fun getView(): View
    fun setMessage(msg: CharSequence?)
}
