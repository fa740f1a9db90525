/*
 * Bridges a Glide SimpleTarget to an optional o7.ResourceCallback. Each lifecycle and load event
 * first runs the base behaviour and is then forwarded if the wrapper is non-null, so with a null
 * wrapper loads still run but nothing is notified.
 */
package k7

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Forwards Glide target callbacks to an optional wrapper.
 */
class SimpleTargetAdapter<Z>(private val target: o7.ResourceCallback<Z>?) :
    SimpleTarget<Z>() {

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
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

    /**
     * Only the resource is passed on and the transition is dropped; there is no base call because
     * the base leaves this method abstract.
     */
    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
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
