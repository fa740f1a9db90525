/*
 * Applies the same forwarding as SimpleTargetAdapter to a CustomTarget, which asks Glide to load
 * at the fixed w by h size given to the constructor. CustomTarget throws IllegalArgumentException
 * for a size that is neither positive nor Target.SIZE_ORIGINAL.
 */
package k7

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Forwards Glide target callbacks to an optional wrapper, loading at a fixed size.
 */
class SizedTargetAdapter<T>(private val target: o7.ResourceCallback<T>?, w: Int, h: Int) :
    CustomTarget<T>(w, h) {

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    /**
     * There is no base call because CustomTarget leaves onLoadCleared abstract; after this the
     * wrapper must stop using the earlier resource.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        target?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        target?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        target?.onLoadStarted(placeholder)
    }

    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        target?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        target?.onStart()
    }

    override fun onStop() {
        super.onStop()
        target?.onStop()

    }
}
