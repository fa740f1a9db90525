/*
 * Picks a Glide RequestManager for a Context, View or Fragment and builds a Drawable load request
 * from an untyped resource. Each getter returns null instead of a manager when its host looks
 * unusable: a destroyed Activity, a detached View, or a Fragment that is removing or not added.
 * Callers are expected to null-check the manager before passing it to loadResource.
 */
package ot

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.didi.sdk.tools.utils.ActivityUtils
import java.io.File

class ImageLoaderHelper {

    companion object {
        /**
         * Returns null only when unwrapActivity yields null, which happens for a destroyed
         * Activity. Each branch smart-casts it, so the FragmentActivity, Activity or plain Context
         * overload of Glide.with is chosen at compile time even though the calls read the same.
         */
        fun getManagerFromContext(context: Context): RequestManager? {
            return unwrapActivity(context)?.let {
                if (it is FragmentActivity) {
                    Glide.with(it)
                } else if (it is Activity) {
                    Glide.with(it)
                } else {
                    Glide.with(it)
                }
            }
        }

        /**
         * ContextWrapper -> getBaseContext()
         */
        private fun unwrapActivity(contextIn: Context): Context? {
            // The Activity check must come first because Activity is itself a ContextWrapper;
            // otherwise an Activity would fall into the second branch and its base context would
            // be returned. Only one wrapper level is removed: a wrapper around a live Activity
            // yields that Activity, while a wrapper around another wrapper is returned unchanged.
            var context = contextIn
            return if (context is Activity) {
                if (ActivityUtils.isDestroyed(context)) {
                    null
                } else context
            } else if (context is ContextWrapper) {
                if (context.getBaseContext() is Activity) {
                    if (ActivityUtils.isDestroyed(context.getBaseContext() as? Activity)) {
                        null
                    } else context.getBaseContext()
                } else context
            } else context
        }

        fun getManagerFromView(view: View): RequestManager? {
            return view.let {
                // A view not attached to a window gets no manager, so nothing is loaded into it.
                if (it.isAttachedToWindow) {
                    Glide.with(it)
                } else {
                    null
                }
            }
        }

        fun getManagerFromFragment(fragment: Fragment): RequestManager? {
            // A fragment that is being removed or is not attached to a host gets no manager.
            return if (fragment.isRemoving || !fragment.isAdded) {
                null
            } else {
                Glide.with(fragment)
            }
        }

        fun loadResource(reqManager: RequestManager, res: Any): RequestBuilder<Drawable> {
            // Each branch smart-casts res so the matching typed overload of load is chosen; the
            // else branch passes any other type to load(Object).
            return when (res) {
                is String -> {
                    reqManager.load(res)
                }
                is Int -> {
                    reqManager.load(res)
                }
                is File -> {
                    reqManager.load(res)
                }
                is Uri -> {
                    reqManager.load(res)
                }
                is ByteArray -> {
                    reqManager.load(res)
                }
                is Bitmap -> {
                    reqManager.load(res)
                }
                is Drawable -> {
                    reqManager.load(res)
                }
                else -> {
                    reqManager.load(res)
                }
            }
        }
    }
}
