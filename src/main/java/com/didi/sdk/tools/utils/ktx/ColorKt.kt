/*
 * Formats ARGB color ints as uppercase #AARRGGBB text, e.g. 0x80FF0000 becomes #80FF0000, and
 * returns an empty string when formatting fails.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * 颜色值转16进制字符串：#FFFFFFFF
 */
fun Int.colorToHex(): String {
    return runCatching {
        String.format(
            "#%02X%02X%02X%02X",
            Color.alpha(this),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        ).uppercase(Locale.getDefault())
    }.getOrDefault("")
}

/**
 * Treats the receiver as a color resource id; an unknown id gives "" instead of throwing.
 */
fun Int.colorResToHex(context: Context): String {
    return runCatching { ContextCompat.getColor(context, this).colorToHex() }.getOrDefault("")
}
