/*
 * Holds the context it was given and returns it from getContext.
 */
package td0

import android.content.Context

/** A presenter of the address pages. */
open class BasePresenter(private val context: Context) {
    fun getContext(): Context = context
}
