/*
 * Small stateless text helpers. formatPrice gives "" for a null or empty price, else symbol then
 * price, so "€" and "9.5" give "€9.5". format builds a new SimpleDateFormat with the fixed pattern
 * yyyy-MM-dd HH:mm on each call, so no formatter is shared between threads; the locale changes
 * only digits and symbols, and the device's time zone applies.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TextUtil {
    /**
     * Only null or length 0 count as empty; a string of spaces is not empty.
     */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    /** [price] after the currency [symbol]; no price gives "". */
    @JvmStatic
    fun formatPrice(price: String?, symbol: String): String = if (price.isNullOrEmpty()) "" else symbol + price

    /** [text] at [sizeSp], in [color], bold when [bold]. */
    @JvmStatic
    fun createSpan(text: String?, sizeSp: Int, color: Int, bold: Boolean): CharSequence {
        // Null text becomes an empty span, so the spans below cover 0 to 0.
        val span = SpannableString(text.orEmpty())
        val end = span.length
        // The true flag makes AbsoluteSizeSpan read sizeSp as density-independent pixels, so the
        // user's font scale does not enlarge it; EXCLUSIVE_EXCLUSIVE leaves text later inserted at
        // either end unstyled.
        span.setSpan(AbsoluteSizeSpan(sizeSp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) span.setSpan(StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /** The date and time [timeMillis] as [locale] writes it. */
    @JvmStatic
    fun format(timeMillis: Long, locale: Locale): String = SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(Date(timeMillis))
}
