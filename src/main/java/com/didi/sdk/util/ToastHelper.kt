package com.didi.sdk.util

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun showSuccess(context: Context?, msg: String?) = show(context, msg)

    @JvmStatic
    fun showError(context: Context?, msg: String?) = show(context, msg)

    private fun show(context: Context?, msg: String?) {
        if (context != null && !msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
