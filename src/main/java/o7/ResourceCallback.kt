/*
 * Only onResourceReady must be implemented. The lifecycle and load hooks default to doing nothing.
 */
package o7

import android.graphics.drawable.Drawable

/** Hears one image load: its lifecycle and the loaded resource. */
interface ResourceCallback<Z> {
    fun onDestroy() {}
    fun onLoadCleared(placeholder: Drawable?) {}
    fun onLoadFailed(errorDrawable: Drawable?) {}
    fun onLoadStarted(placeholder: Drawable?) {}
    fun onResourceReady(resource: Z)
    fun onStart() {}
    fun onStop() {}
}
