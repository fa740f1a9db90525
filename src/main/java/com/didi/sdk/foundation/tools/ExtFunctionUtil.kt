/*
 * Wraps common Android lookups as helpers bound to the application context: strings, colors,
 * drawables, dimensions, inflation, view models and color parsing. Most are member extensions, so
 * they resolve only inside an ExtFunctionUtil receiver scope. Both inflate helpers share one
 * lazily created inflater.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 放置一些好用的扩展函数
 *
 */
class ExtFunctionUtil {
    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(AppHelper.getAppContext())
        }
    }

    fun Int.getString(): String {
        // A non-positive id is treated as absent and yields an empty string instead of a lookup.
        return if (this <= 0) {
            ""
        } else {
            AppHelper.getAppContext().getString(this)
        }
    }

    @ColorInt
    fun Int.getColor(): Int {
        // Id 0 returns 0, a fully transparent color int.
        return if (this <= 0) {
            0
        } else {
            AppHelper.getAppContext().resources.getColor(this)
        }
    }

    fun Int.getDrawable(): Drawable {
        return AppHelper.getAppContext().resources.getDrawable(this)
    }

    fun Int.getDimenPixelSize(): Int {
        return AppHelper.getAppContext().resources.getDimensionPixelSize(this)
    }

    fun Int.getFormattedString(vararg params: Any?): String {
        return if (this <= 0) {
            ""
        } else {
            AppHelper.getAppContext().resources.getString(this, *params)
        }
    }

    /**
     * The block runs on every call, even when the owner already holds an instance of T.
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(this).get(T::class.java).also {
            configLiveData(it)
        }
    }

    fun inflate(@LayoutRes layout: Int, group: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(layout, group, attachToParent)

    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = Color.TRANSPARENT): Int {
        // A null or unparsable string, such as "#GG0000", yields default instead of throwing.
        return if (this == null) default else (runCatching { Color.parseColor(this) }.getOrNull() ?: default)
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).also {
            configLiveData(it)
        }
    }

    /**
     * Treats the number as dp via system display metrics and truncates: 3 at density 1.5 gives
     * 4.5, returned as 4.
     */
    fun Number.toPixels(): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(),
                Resources.getSystem().displayMetrics).toInt()
    }
}
