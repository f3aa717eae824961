package com.dradatia.lite.utils

import android.content.Context
import android.text.Spannable
import android.text.Spanned

/** dp to pixels with this context's density, as DisplayUtils computes it. */
fun dpToPx(context: Context, dp: Float): Int = DisplayUtils.dpToPx(context, dp)

@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Int = DisplayUtils.dpToPx(this, dp)

fun Context.getStatusBarHeight(): Int = DisplayUtils.getStatusBarHeight(this)

/** Removes spans that no longer cover a valid range of the text, so the text can be shown. */
fun Spanned.fixSpans() {
    if (this !is Spannable) return
    for (span in getSpans(0, length, Any::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        if (start < 0 || end < start || end > length) removeSpan(span)
    }
}
