package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources

lateinit var appContext: Context
lateinit var appResource: Resources

/**
 * Must run before either property is read, or access throws.
 */
fun initAppContext(context: Context) {
    appContext = context
    appResource = context.resources
}
