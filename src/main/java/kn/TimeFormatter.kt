/*
 * Turns a count of seconds into a localized minutes-and-seconds string from the app context's
 * resources.
 */
package kn

import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.foundation.map.R
import annotations.ExportedApi
import java.util.concurrent.TimeUnit

object TimeFormatter {

    /**
     * 返回形如 5分钟23秒
     */
    @ExportedApi
    @JvmStatic
    fun formatMinuteSecond(timeUnitSecond: Long): String {
        // Negative input is clamped, so -5 formats as 0 minutes and 0 seconds.
        val time = when (timeUnitSecond) {
            in 0..Long.MAX_VALUE -> timeUnitSecond
            else -> 0L
        }
        val intMinute = TimeUnit.SECONDS.toMinutes(time)
        // For 323 seconds: 5 minutes and 23 seconds; 3700 seconds gives 61 minutes and 40 seconds.
        return String.format(
            ContextProvider.instance().appContext.getString(R.string.common_txt_minute_second),
            intMinute,
            time % 60
        )
    }

}
