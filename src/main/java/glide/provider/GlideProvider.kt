/*
 * Runs the facade's requests on Glide, and every call first picks a RequestManager from the host
 * of the builder or factory. Builder calls then build a typed Glide request from the builder's
 * type and model and send it into a view or a target, or submit it. Listener calls resume or pause
 * all requests of that host. Factory calls reuse the builder path by copying the factory's six
 * hosts into a throwaway RequestBuilder2.
 */
package glide.provider

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import glide.facade.RequestBuilder2
import glide.facade.RequestFactory
import k7.SimpleTargetAdapter
import o7.ResourceCallback

/**
 * The app's image backend on Glide. A request follows its host's lifecycle; binding a host
 * resumes its requests and unbinding pauses them.
 */
class GlideProvider : BaseProvider {

    /**
     * Hosts are checked in this order: view, support fragment, fragment activity, activity,
     * platform fragment, then context. If all six are null, context!! throws NullPointerException.
     */
    private fun manager(builder: RequestBuilder2<*>): RequestManager = with(builder) {
        when {
            view != null -> Glide.with(view)
            supportFragment != null -> Glide.with(supportFragment)
            fragmentActivity != null -> Glide.with(fragmentActivity)
            activity != null -> Glide.with(activity)
            @Suppress("DEPRECATION") (fragment != null) -> Glide.with(fragment)
            else -> Glide.with(context!!)
        }
    }

    private fun manager(factory: RequestFactory): RequestManager =
        manager(RequestBuilder2<Any>(factory.context, factory.activity, factory.fragmentActivity,
            factory.getSupportFragment(), factory.fragment, factory.view))

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(builder: RequestBuilder2<R>): RequestBuilder<R> {
        val manager = manager(builder)
        // DRAWABLE_TARGET falls through to asDrawable, the same as DRAWABLE.
        val typed = when (builder.type) {
            RequestBuilder2.Type.BITMAP -> manager.asBitmap()
            RequestBuilder2.Type.FILE -> manager.asFile()
            else -> manager.asDrawable()
        }
        // The cast is unchecked, so callers must choose R to match the type: Bitmap for BITMAP,
        // File for FILE, Drawable otherwise.
        return typed.load(builder.model) as RequestBuilder<R>
    }

    override fun <R> into(requestBuilder: RequestBuilder2<R>, imageView: ImageView) {
        request(requestBuilder).into(imageView)
    }

    override fun <R> intoImageView(builder: RequestBuilder2<R>, imageView: ImageView) = into(builder, imageView)

    override fun <R> intoTarget(builder: RequestBuilder2<R>, targetWrapper: ResourceCallback<R>) {
        request(builder).into(SimpleTargetAdapter(targetWrapper))
    }

    override fun <R> submit(builder: RequestBuilder2<R>) {
        request(builder).submit()
    }

    override fun <R> setListener(builder: RequestBuilder2<R>) {
        manager(builder).resumeRequests()
    }

    override fun setListener(builder: RequestFactory) {
        manager(builder).resumeRequests()
    }

    override fun removeListener(builder: RequestFactory) {
        manager(builder).pauseRequests()
    }

    override fun intoRequest(factory: RequestFactory) = setListener(factory)

    override fun preload(factory: RequestFactory) = removeListener(factory)
}
