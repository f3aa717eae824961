package com.dradatia.lite.utils

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan

/** The search and billing screens' names for the span helpers of [SpannableUtils]. */
object SpanUtils {

    @JvmStatic
    fun setClickSpan(
        builder: SpannableStringBuilder,
        key: String,
        color: Int,
        start: Int,
        span: ClickableSpan
    ): SpannableStringBuilder = SpannableUtils.setClickableSpan(builder, key, color, start, span)

    /** The text with every occurrence of the search keyword coloured. */
    @JvmStatic
    fun highlight(color: Int, text: CharSequence?, keyword: String?): SpannableStringBuilder =
        SpannableUtils.colorMatches(color, text, keyword)

    /** The verse reference with every occurrence of the search keyword coloured. */
    @JvmStatic
    fun highlightReference(color: Int, reference: CharSequence?, keyword: String?): SpannableStringBuilder =
        SpannableUtils.colorMatches(color, reference, keyword)
}
