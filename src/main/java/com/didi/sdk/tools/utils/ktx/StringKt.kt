/*
 * String helpers that accept null and return null instead of throwing on bad format arguments or
 * non-numeric text.
 */
package com.didi.sdk.tools.utils.ktx

import java.util.Locale

fun String?.formatString(vararg params: Any?): String? {
    return runCatching {
        String.format(Locale.getDefault(), this ?: "", *params)
    }.getOrNull()
}

fun String?.safeToInt(): Int? {
    return runCatching { this?.toInt() }.getOrNull()
}
