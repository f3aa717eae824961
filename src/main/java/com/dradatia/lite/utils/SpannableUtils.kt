package com.dradatia.lite.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/** Colouring and click spans over text; spans already on the text are kept. */
object SpannableUtils {

    /** Colours every occurrence of [key] (ignoring case); an empty key colours nothing. */
    @JvmStatic
    fun colorMatches(color: Int, text: CharSequence?, key: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        if (key.isNullOrEmpty()) return builder
        val plain = builder.toString()
        var start = plain.indexOf(key, ignoreCase = true)
        while (start >= 0) {
            builder.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = plain.indexOf(key, start + key.length, ignoreCase = true)
        }
        return builder
    }

    @JvmStatic
    fun highlightMatches(color: Int, text: CharSequence?, key: String?): SpannableStringBuilder =
        colorMatches(color, text, key)

    /**
     * Makes [key], found at [start], clickable and coloured; a start of -1 (key not found)
     * changes nothing.
     */
    @JvmStatic
    fun setClickableSpan(
        builder: SpannableStringBuilder,
        key: String,
        color: Int,
        start: Int,
        span: ClickableSpan
    ): SpannableStringBuilder {
        if (start < 0) return builder
        val end = start + key.length
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
