/*
 * Holds the Android objects a request can be tied to (context, activity, fragments, view) and
 * passes them to new RequestBuilder2 instances. Each setter returns the same factory, so callers
 * chain setters first and then call load or an as-method. Each of those calls builds a fresh
 * builder from the current fields and chooses its output type. clear nulls every holder.
 */
package glide.facade

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.File

class RequestFactory {

    /**
     * The setters are private, so the public set-methods are the only way to change these holders,
     * and any of them may stay null.
     */
    var view: View? = null
        private set
    var fragment: Fragment? = null
        private set
    var context: Context? = null
        private set
    var activity: Activity? = null
        private set
    var fragmentActivity: FragmentActivity? = null
        private set
    /**
     * Unlike the holders above, this one is private and exposed through explicit get and set
     * functions.
     */
    private var supportFragment: androidx.fragment.app.Fragment? = null

    fun getSupportFragment(): androidx.fragment.app.Fragment? {
        return supportFragment
    }

    fun setSupportFragment(xFragment: androidx.fragment.app.Fragment): RequestFactory {
        this.supportFragment = xFragment
        return this
    }

    fun setFragmentActivity(
            activity: FragmentActivity): RequestFactory {
        this.fragmentActivity = activity
        return this
    }

    fun setContext(context: Context): RequestFactory {
        this.context = context
        return this
    }

    fun setView(view: View): RequestFactory {
        this.view = view
        return this
    }

    fun setActivity(activity: Activity): RequestFactory {
        this.activity = activity
        return this
    }

    fun setFragment(fragment: Fragment): RequestFactory {
        this.fragment = fragment
        return this
    }

    /**
     * Passes the six holders in constructor order, sets the url, then calls asDrawable; a null url
     * is passed to the builder as is.
     */
    fun load(url: String?): RequestBuilder2<Drawable> {
        val builder = RequestBuilder2<Drawable>(context, activity, fragmentActivity,
                supportFragment, fragment, view)
        builder.load(url)
        builder.asDrawable()
        return builder
    }

    /**
     * Unlike load, this sets no source and only chooses the output type on the new builder.
     */
    fun asBitmap(): RequestBuilder2<Bitmap> {
        val builder = RequestBuilder2<Bitmap>(context, activity, fragmentActivity,
                supportFragment, fragment, view)
        builder.asBitmap()
        return builder
    }

    fun asDrawable(): RequestBuilder2<Drawable> {
        val builder = RequestBuilder2<Drawable>(context, activity, fragmentActivity,
                supportFragment, fragment, view)
        builder.asDrawable()
        return builder
    }

    fun asDrawableTarget(): RequestBuilder2<Drawable> {
        val builder = RequestBuilder2<Drawable>(context, activity, fragmentActivity,
                supportFragment, fragment, view)
        builder.asDrawableTarget()
        return builder
    }

    fun asFile(): RequestBuilder2<File> {
        val builder = RequestBuilder2<File>(context, activity, fragmentActivity,
                supportFragment, fragment, view)
        builder.asFile()
        return builder
    }

    /**
     * Passes the whole factory, so GlideFacade receives whichever holders are set at call time.
     */
    fun bindToManager() {
        GlideFacade.intoRequest(this)
    }

    fun unbindFromManager() {
        GlideFacade.preload(this)
    }

    /**
     * Builders already returned keep the references they were constructed with; only builders made
     * after this receive the nulls.
     */
    fun clear() {
        context = null
        activity = null
        fragmentActivity = null
        supportFragment = null
        fragment = null
        view = null
    }

}
