/*
 * Keeps one Context and its Resources in a singleton; initAppContext must run before either
 * property or context is read, or the lateinit access throws.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources

object AppContext {
    lateinit var appContext: Context
    lateinit var appResource: Resources

    val context: Context get() = appContext

    fun initAppContext(context: Context) {
        appContext = context
        appResource = context.resources
    }
}
