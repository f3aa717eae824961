/*
 * Draws a rounded rectangle with a fill, an optional stroke and a paint shadow layer, and grows
 * its own laid-out bounds by a padding so the shadow has room outside the shape. The constructor
 * reads styled attributes once through the public setters. Each setter only stores values and
 * invalidates. onDraw insets the shape by the same padding that layout added, so the visible
 * rectangle keeps the size the parent assigned.
 */
package com.dradatia.lite.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import app.resources.StyleableRes
import util.PixelRounding

class ShadowView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    private val radii = RectF()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var padding: Float = 0f
    private var fillColor: Int = 0
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var strokeWidth: Float = 0f
    private var strokeColorValue: Int = 0

    init {
        // Before API 28, hardware rendering ignores shadow layers on shapes, so this view falls
        // back to a software layer.
        if (Build.VERSION.SDK_INT < 28) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        context.obtainStyledAttributes(attributeSet, StyleableRes.ShadowView, 0, 0).apply {
            setShadow(
                getColor(StyleableRes.ShadowView_fillColor, 0),
                getDimension(StyleableRes.ShadowView_shadowBlur, 0f),
                getDimension(StyleableRes.ShadowView_shadowDx, 0f),
                getDimension(StyleableRes.ShadowView_shadowDy, 0f),
                getColor(StyleableRes.ShadowView_shadowColor, 0)
            )
            setStroke(
                getDimension(StyleableRes.ShadowView_strokeWidth, 0f),
                getColor(StyleableRes.ShadowView_strokeColor, 0)
            )
            // The value -1 marks a missing uniform radius. Any value of 0 or more overrides the
            // four per-corner attributes.
            val radius: Float = getDimension(StyleableRes.ShadowView_radius, -1f)
            if (radius >= 0f) {
                setRadius(radius)
            } else {
                setCornerRadii(
                    getDimension(StyleableRes.ShadowView_topLeftRadius, 0f),
                    getDimension(StyleableRes.ShadowView_topRightRadius, 0f),
                    getDimension(StyleableRes.ShadowView_bottomRightRadius, 0f),
                    getDimension(StyleableRes.ShadowView_bottomLeftRadius, 0f)
                )
            }
            // Returns the typed array, so it must come after every read above.
            recycle()
        }
    }

    fun getPadding(): Float {
        return padding
    }

    /**
     * Path.addRoundRect expects an x/y radius pair for each corner, clockwise from top-left. Each
     * corner therefore gets the same value twice, giving circular corners.
     */
    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeft;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRight;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRight;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeft;
        invalidate();
    }

    fun setShadow(color: Int, blur: Float, dx: Float, dy: Float, shadowColor: Int) {
        // For example, dx 4, dy 6 and blur 8 give a padding of 6 + 12 = 18 pixels on every side.
        // The same padding is used for all four sides even though the shadow is offset.
        padding = (max(dx, dy)) + blur * 1.5f
        fillColor = color
        paint.setShadowLayer(blur, dx, dy, shadowColor)
        invalidate()
    }

    fun setStroke(stroke: Float, color: Int) {
        strokeWidth = stroke
        strokeColorValue = color
        invalidate()
    }

    fun setRadius(radius: Float) {
        setCornerRadii(radius, radius, radius, radius)
    }

    /**
     * Moves every edge outward by the padding, so the view covers the parent's rectangle plus the
     * shadow margin.
     */
    override fun layout(left: Int, top: Int, right: Int, bottom: Int) {
        super.layout(
            PixelRounding.round(left - padding),
            PixelRounding.round(top - padding),
            PixelRounding.round(right + padding),
            PixelRounding.round(bottom + padding)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Undoes the padding added in layout, so the shape sits in the bounds the parent assigned.
        radii.set(padding, padding, width - padding, height - padding)
        path.reset()
        path.addRoundRect(radii, cornerRadii, Path.Direction.CW)
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawPath(path, paint)
        // Both passes use the same paint, so the shadow layer applies to the stroke as well as the
        // fill. The stroke is centered on the path edge, so half of its width overlaps the fill.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColorValue
        canvas.drawPath(path, paint)
    }

    companion object
}
