/*
 * Collects what an image load needs before a provider runs it. The six possible hosts are fixed at
 * construction, and the model and type are set by chained calls that each return this same
 * builder.
 */
package glide.facade

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/** One image request: its host (the first non-null of the six), what to load and as what. */
class RequestBuilder2<R>(
    val context: Context?,
    val activity: Activity?,
    val fragmentActivity: FragmentActivity?,
    val supportFragment: androidx.fragment.app.Fragment?,
    val fragment: Fragment?,
    val view: View?
) {
    enum class Type { DRAWABLE, DRAWABLE_TARGET, BITMAP, FILE }

    var model: Any? = null
        private set
    /**
     * Stays DRAWABLE until an as* call changes it; if several are called, the last one wins.
     */
    var type = Type.DRAWABLE
        private set

    fun load(model: Any?): RequestBuilder2<R> = apply { this.model = model }

    fun asDrawable(): RequestBuilder2<R> = apply { type = Type.DRAWABLE }

    fun asDrawableTarget(): RequestBuilder2<R> = apply { type = Type.DRAWABLE_TARGET }

    fun asBitmap(): RequestBuilder2<R> = apply { type = Type.BITMAP }

    fun asFile(): RequestBuilder2<R> = apply { type = Type.FILE }
}
