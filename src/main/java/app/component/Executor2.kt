/*
 * Declares one execute operation whose component and callback arguments both default to null.
 */
package app.component

import app.core.Component

interface Executor2 {
    fun execute(
        component: Component? = null,
        callback: Component.Callback? = null
    )
}
