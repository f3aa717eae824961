/*
 * Fills the view with black and draws one puzzle-piece shape: a centered rounded square with a
 * circular knob merged onto its top edge and a circular notch cut into its right edge. The shape
 * is stroked white and then filled with translucent white. The shape is rebuilt from the measured
 * size on every draw, and its scale depends only on the height.
 */
package com.dradatia.lite.widget.anim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class QuizPuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val outlinePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        alpha = 100
        style = Paint.Style.FILL
    }

    private val puzzlePath = Path()

    // 재사용하는 Path 인스턴스들 (매 프레임 새로 생성하지 않음)
    private val topKnobPath = Path()
    private val rightKnobPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(Color.BLACK)

        val width = measuredWidth
        val height = measuredHeight

        buildPuzzlePath(width, height)

        // The outline is drawn first, so the translucent fill also covers the inner half of the
        // stroke.
        canvas.drawPath(puzzlePath, outlinePaint)
        canvas.drawPath(puzzlePath, fillPaint)
    }

    private fun buildPuzzlePath(width: Int, height: Int) {
        puzzlePath.reset()
        topKnobPath.reset()
        rightKnobPath.reset()

        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()
        // For a height of 300, baseSize is 145 and outerSize is 145 - 96.67 = 48.33, so the
        // square's half-side is one third of baseSize.
        val baseSize = (height / 2) - 5f
        val outerSize = baseSize - (baseSize / 3f * 2f)
        val cornerRadius = 10f
        val r = outerSize
        val left = centerX - r
        val top = centerY - r
        val right = centerX + r
        val bottom = centerY + r
        puzzlePath.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CCW)

        // With a half-side of 48.33, the knob radius is 16.11 and the offset is 8.06. The top
        // circle's center sits 8.06 above the top edge, so it sticks out by 8.06.
        val knobRadius = outerSize / 3f
        val knobOffset = knobRadius / 2f
        val bulgeY = centerY - r - knobOffset
        topKnobPath.addCircle(centerX, bulgeY, knobRadius, Path.Direction.CCW)

        val rX = centerX + r
        // This circle is centered 8.06 inside the right edge, so the difference cuts a notch 8.06
        // + 16.11 = 24.17 deep into the square.
        val rBulgeX = rX - knobOffset
        val rBulgeY = centerY
        rightKnobPath.addCircle(rBulgeX, rBulgeY, knobRadius, Path.Direction.CCW)

        // The union must run before the difference. Otherwise the cut would be applied to the
        // square alone, and the top knob would be added afterwards without it.
        puzzlePath.op(topKnobPath, Path.Op.UNION)
        puzzlePath.op(rightKnobPath, Path.Op.DIFFERENCE)

        puzzlePath.fillType = Path.FillType.WINDING
    }
}
