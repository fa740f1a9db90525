/*
 * Extensions that set a TextView's text from a nullable string, treating null and empty alike:
 * hide the view, fall back to a default, or hide it and report.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/** Shows [text] and says true, or hides the view and says false when there is none. */
fun TextView.setTextOrHide(text: String?): Boolean {
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (!text.isNullOrEmpty()) this.text = text
    return !text.isNullOrEmpty()
}

fun TextView.setTextOrDefault(text: String?, default: String) {
    this.text = if (text.isNullOrEmpty()) default else text
}

/** Shows a bubble's [text], telling [onShown] the text and the view; none hides it. */
fun TextView.setBubbleText(text: String?, onShown: (String, TextView) -> Boolean) {
    // The !! cannot fail here, because setTextOrHide returns true only for a non-empty text; the
    // result of onShown is ignored.
    if (setTextOrHide(text)) onShown(text!!, this)
}
