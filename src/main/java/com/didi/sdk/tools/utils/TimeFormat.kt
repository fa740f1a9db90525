/*
 * Formats a timestamp with the caller's pattern, the default locale and the default time zone; a
 * malformed pattern throws IllegalArgumentException.
 */
package com.didi.sdk.tools.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormat {
    /** [timeMillis] in the device's time zone, in [pattern]. */
    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
