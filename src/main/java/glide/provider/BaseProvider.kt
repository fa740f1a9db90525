/*
 * Adds four methods to ImageLoader that every provider must implement: setListener and
 * intoImageView take a RequestBuilder2, and intoRequest and preload take a RequestFactory.
 */
package glide.provider

import android.widget.ImageView
import glide.facade.RequestBuilder2
import glide.facade.RequestFactory
import imageloader.ImageLoader

/** The image backend that [glide.facade.GlideFacade] hands its requests to; it is an [ImageLoader]. */
interface BaseProvider : ImageLoader {
    fun <R> setListener(builder: RequestBuilder2<R>)
    fun intoRequest(factory: RequestFactory)
    fun preload(factory: RequestFactory)
    fun <R> intoImageView(builder: RequestBuilder2<R>, imageView: ImageView)
}
