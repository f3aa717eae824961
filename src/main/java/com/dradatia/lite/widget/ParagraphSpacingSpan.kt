/*
 * Splits text at blank lines into paragraphs and adds extra space below each paragraph except the
 * last by enlarging the font descent of that paragraph's final line. setSpacedText builds the
 * styled text and attaches one span per non-final paragraph; the layout later calls chooseHeight
 * for every line the span covers.
 */
package com.dradatia.lite.widget

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.widget.TextView

class ParagraphSpacingSpan(private val extraSpacing: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val spanned = text as? Spanned ?: return
        // A span can cover several wrapped lines, but only the last one ends exactly at the span
        // end, so only that line grows.
        if (end == spanned.getSpanEnd(this)) {
            fm.descent += extraSpacing
            fm.bottom += extraSpacing
        }
    }

    companion object {
        fun setSpacedText(tv: TextView, text: String, spacingDp: Float) {
            if ("\n\n" !in text) {
                tv.text = text
                return
            }
            // Converts dp to whole pixels by truncation, for example 8dp at density 2.0 gives
            // 16px.
            val spacingPx = (spacingDp * tv.resources.displayMetrics.density).toInt()
            val parts = text.split("\n\n")
            val ssb = SpannableStringBuilder()
            for ((i, part) in parts.withIndex()) {
                val start = ssb.length
                ssb.append(part)
                if (i < parts.size - 1) {
                    // The two-newline separator is replaced by one newline, and the span includes
                    // it so the span end matches the end of the paragraph's last line.
                    ssb.append("\n")
                    ssb.setSpan(
                        ParagraphSpacingSpan(spacingPx),
                        start,
                        ssb.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
            tv.text = ssb
        }
    }
}
