/*
 * Success and error messages take the same path: a short plain toast, shown only for a non-null
 * context and a non-empty message. The resource variants resolve the text through the context, so
 * a null context yields a null message and nothing shows.
 */
package com.didi.sdk.util

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun showSuccess(context: Context?, msg: String?) = show(context, msg)

    @JvmStatic
    fun showError(context: Context?, msg: String?) = show(context, msg)

    @JvmStatic
    fun showSuccess(context: Context?, textRes: Int) = show(context, context?.getString(textRes))

    @JvmStatic
    fun showError(context: Context?, textRes: Int) = show(context, context?.getString(textRes))

    private fun show(context: Context?, msg: String?) {
        if (context != null && !msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
