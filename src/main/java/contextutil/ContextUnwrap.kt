/*
 * Strips one theme-wrapper layer from a non-Activity Context; any other context comes back as is.
 */
package contextutil

import android.app.Activity
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

fun Context.unwrap(): Context {
    var context: Context = this
    // Activity extends the framework theme wrapper, so this check keeps an activity from being
    // unwrapped.
    if (context !is Activity) {
        context = when(context) {
            is ContextThemeWrapper -> context.baseContext
            is android.view.ContextThemeWrapper -> context.baseContext
            else -> context
        }
    }
    return context
}
