/*
 * Stores a tag's raw strings. optText turns null into an empty string. optBackgroundColors parses
 * on each call and drops any entry Color.parseColor rejects: ["#FF0000", "x"] yields one colour,
 * and a list with no valid entry yields null.
 */
package hu

import android.graphics.Color

/** A tag on a card: its text and colours ("#RRGGBB"), an optional icon. */
class TagInfo(
    private val text: String? = null,
    private val textColor: String? = null,
    private val iconUrl: String? = null,
    private val backgroundColors: List<String>? = null
) {
    fun optText(): String = text.orEmpty()

    fun optTextColor(): String? = textColor

    fun optIconUrl(): String? = iconUrl

    /** The background gradient's colours, or null when none parses. */
    fun optBackgroundColors(): Array<Int>? = backgroundColors
        ?.mapNotNull { runCatching { Color.parseColor(it) }.getOrNull() }
        ?.takeIf { it.isNotEmpty() }?.toTypedArray()
}
