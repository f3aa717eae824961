/*
 * Builds a quadratic curve from the view's size whenever the size changes and measures it with
 * PathMeasure. Each animation frame places a dot at the current progress fraction of the curve
 * length. The animation follows window attachment: attaching starts it and detaching cancels it.
 * startAnimation always cancels the previous animator first, so only one animator drives progress
 * at a time.
 */
package com.dradatia.lite.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import resources.ColorRes

/**
 * Dashed arc with a dot that travels along it.
 */
class TimelineArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * context.resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, ColorRes.arcTrack)
        alpha = 102
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, ColorRes.arcDot)
        alpha = 229
    }

    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, ColorRes.arcDot)
        alpha = 127
    }

    private val arcPath = Path()
    private val arcMeasure = PathMeasure()
    private val dotPosition = FloatArray(2)

    private val dotRadius = 4f * context.resources.displayMetrics.density
    private val haloRadius = 6f * context.resources.displayMetrics.density
    private val leftInset = 28f * resources.displayMetrics.density
    private val arcInset = 20f * resources.displayMetrics.density
    private val rightInset = 4f * resources.displayMetrics.density

    init {
        val dashOn = 7f * resources.displayMetrics.density
        val dashOff = 5f * resources.displayMetrics.density
        // The phase shifts where the dash pattern starts along the path by 2dp.
        val phase = 2f * resources.displayMetrics.density
        trackPaint.pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), phase)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateArcPath()
    }

    private fun updateArcPath() {
        arcPath.reset()
        val w = width.toFloat()
        val h = height.toFloat()

        val left = leftInset
        val control = h * 0.5f
        // Both ends sit 28 + 20 + 4 = 52dp in from their side. At density 2 and a width of 600px,
        // the curve runs from x=104 to x=496.
        val start = left + arcInset + rightInset
        val right = w - start

        arcPath.moveTo(start, h)
        // With the control point at -h/2, the curve's apex is at y = h/4. For h = 200, the apex is
        // 50px below the top, and the curve's ends touch the bottom edge.
        arcPath.quadTo(w / 2f, -control, right, h)

        // The path is left open, so the measured length covers only the curve and not a closing
        // line back to the start.
        arcMeasure.setPath(arcPath, false)
    }

    fun startAnimation() {
        // Cancelling first means repeated calls, such as a manual start after attachment, never
        // leave two animators updating progress.
        stopAnimation()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2400L
            // Each cycle goes from 0 to 1 in 2400ms and then jumps back to 0. The 300ms start
            // delay applies only before the first cycle.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 300L
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(arcPath, trackPaint)

        val pathLength = arcMeasure.length
        // For example, progress 0.5 on a 400px curve puts the dot 200px along it. The
        // accelerate-decelerate interpolator makes the dot move slowest near both ends.
        val currentDistance = progress * pathLength
        arcMeasure.getPosTan(currentDistance, dotPosition, null)

        canvas.drawCircle(dotPosition[0], dotPosition[1], dotRadius, dotPaint)
    }
}
