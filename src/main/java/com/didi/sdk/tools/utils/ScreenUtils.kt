/*
 * Reads pixel sizes from AppContext.appResource on every call, caching nothing. The status bar
 * height is the platform's "status_bar_height" dimension, or 0 when getIdentifier finds no such
 * resource.
 */
package com.didi.sdk.tools.utils

import com.didi.sdk.tools.utils.ktx.AppContext

/** Screen sizes in pixels, read from the application's resources. */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = AppContext.appResource.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = AppContext.appResource.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = AppContext.appResource
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
