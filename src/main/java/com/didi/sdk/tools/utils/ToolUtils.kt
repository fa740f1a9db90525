/*
 * Shows a short toast unless the text is null or empty; Toast.makeText needs a thread with a
 * Looper.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import android.widget.Toast

object ToolUtils {
    /** Shows [msg] as a toast; no message, no toast. */
    @JvmStatic
    fun show(context: Context, msg: String?) {
        if (!msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
