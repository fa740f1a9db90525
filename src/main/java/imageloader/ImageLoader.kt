/*
 * Declares a service contract that sends a built request's result to an ImageView, to a
 * ResourceCallback or to no target, and adds or removes listeners on a RequestFactory.
 */
package imageloader

import android.widget.ImageView
import uz.ServiceApi
import glide.facade.RequestBuilder2
import glide.facade.RequestFactory
import o7.ResourceCallback

@ServiceApi
public interface ImageLoader {

    fun <R> into(requestBuilder: RequestBuilder2<R>, imageView: ImageView)

    fun <R> intoTarget(builder: RequestBuilder2<R>, targetWrapper: ResourceCallback<R>)
    fun <R> submit(builder: RequestBuilder2<R>)
    fun setListener(builder: RequestFactory)
    fun removeListener(builder: RequestFactory)
}
