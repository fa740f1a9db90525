/*
 * Routes image-load requests to one BaseProvider chosen when the object is first loaded. Each with
 * overload starts a fresh RequestFactory bound to one host, and the into, preload and listener
 * methods pass the finished builder straight to that provider. The provider is found once, in the
 * init block, and every later call shares it.
 */
package glide.facade

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import annotations.ExportedApi
import glide.provider.BaseProvider
import o7.ResourceCallback
import service.ServiceRegistry as ServiceFinder

object GlideFacade {
    /**
     * Only loadProvider sets this. If the lookup yields nothing it stays unset, and every
     * delegating method then throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: BaseProvider

    init {
        loadProvider()
    }

    /**
     * Every with overload builds a new RequestFactory, so separate calls share no request state.
     */
    @JvmStatic
    @ExportedApi
    fun with(activity: Activity): RequestFactory = RequestFactory().setActivity(activity)

    @JvmStatic
    @ExportedApi
    fun with(view: View): RequestFactory = RequestFactory().setView(view)

    @JvmStatic
    @ExportedApi
    fun with(fragment: Fragment): RequestFactory = RequestFactory().setFragment(fragment)

    @JvmStatic
    @ExportedApi
    fun with(xFragment: androidx.fragment.app.Fragment): RequestFactory = RequestFactory().setSupportFragment(xFragment)

    @JvmStatic
    @ExportedApi
    fun with(context: Context): RequestFactory = RequestFactory().setContext(context)

    @JvmStatic
    @ExportedApi
    fun with(activity: FragmentActivity): RequestFactory = RequestFactory().setFragmentActivity(activity)

    fun <R: Any?> setListener(builder: RequestBuilder2<R>) {
        sBaseProvider.setListener(builder)
    }

    fun intoRequest(builder: RequestFactory): Unit {
        sBaseProvider.intoRequest(builder)
    }

    fun preload(builder: RequestFactory) {
        sBaseProvider.preload(builder)
    }

    fun <R> intoImageView(builder: RequestBuilder2<R>, imageView: ImageView) {
        sBaseProvider.intoImageView(builder, imageView)
    }

    fun <R> into(builder: RequestBuilder2<R>, targetWrapper: ResourceCallback<R>) {
        sBaseProvider.intoTarget(builder, targetWrapper)
    }

    // The last provider found by the service lookup is kept.
    private fun loadProvider() {
        val providers = ServiceFinder.load(BaseProvider::class.java)
        // Each pass overwrites the field, so with providers A then B the facade uses B.
        providers.forEach { provider ->
            sBaseProvider = provider
        }
    }
}
