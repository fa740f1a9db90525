/*
 * Provides a SharedListener implementation, with a companion-held instance exposed as a static
 * field for Java callers.
 */
package hybrid

import shared.SharedListener

class SharedHolder : SharedListener {

    companion object {
        @JvmStatic
        val INSTANCE = SharedHolder()
    }
}
