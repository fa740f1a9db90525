/*
 * Kotlin extension helpers for styled text. Each SpannableString setter attaches one span over
 * startIndex (inclusive) to endIndex (exclusive) with SPAN_INCLUSIVE_EXCLUSIVE, then returns the
 * same receiver, so calls can be chained on one string, for example setBold(0, 2).setColor(0, 2,
 * c).
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import textspan.PixelSizeSpan

/**
 * The receiver may be null; the result is whatever TextUtil.isEmpty reports for it.
 */
fun CharSequence?.isNullOrEmpty(): Boolean {
    return TextUtil.isEmpty(this)
}

/**
 * With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at startIndex takes on the span, but text
 * inserted at endIndex does not.
 */
fun SpannableString.setPixelSize(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    setSpan(PixelSizeSpan(symbolFontSizeInPx), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setRelativeSize(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setBold(startIndex: Int, endIndex: Int): SpannableString {
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * With isDp left false, AbsoluteSizeSpan reads symbolFontSize as pixels; with true, it reads it as
 * density-independent pixels.
 */
fun SpannableString.setAbsoluteSize(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false): SpannableString {
    setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setColor(startIndex: Int, endIndex: Int, @ColorInt color: Int): SpannableString {
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
