/*
 * Draws a filled band behind each line of text it spans. The band covers only the lower part of
 * the line's glyph box and is only as wide as the line's measured text.
 */
package com.dradatia.lite.today.bible

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan

class LineHighlightSpan(
    private val color: Int,
    private val heightFraction: Float = 0.65f,
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int,
    ) {
        // Line breaks are trimmed so they add no width to the band.
        val lineText = text.subSequence(start, end).toString().trim('\n', '\r')
        val textWidth = paint.measureText(lineText)
        // A line that measures no width, such as a bare line break, gets no band.
        if (textWidth <= 0f) return

        // For example, with ascent -20, descent 5 and a fraction of 0.65, the band runs from 3.75
        // above the baseline to 5 below it.
        val fm = paint.fontMetrics
        val rectBottom = baseline + fm.descent
        // The highlight starts this fraction of the way down from the ascent line.
        val rectTop = baseline + fm.ascent + (rectBottom - (baseline + fm.ascent)) * heightFraction

        val bgPaint = Paint().apply {
            this.color = this@LineHighlightSpan.color
            style = Paint.Style.FILL
        }

        canvas.drawRect(
            RectF(left.toFloat(), rectTop, left + textWidth, rectBottom),
            bgPaint,
        )
    }
}
