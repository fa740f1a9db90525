/*
 * A text view styled once at construction with a fixed background colour, white text and padding
 * in raw pixels; setMsg replaces its whole text.
 */
package com.didi.sdk.log.view

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView

/** A small window over other apps that shows one message. */
class FloatingView(context: Context) : AppCompatTextView(context) {

    init {
        setBackgroundColor(Color.parseColor("#CC000000"))
        setTextColor(Color.WHITE)
        setPadding(24, 12, 24, 12)
    }

    fun setMsg(message: String) {
        text = message
    }
}
