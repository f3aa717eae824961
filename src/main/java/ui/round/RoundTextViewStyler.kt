/*
 * Styles a View's background from the AppRoundTextView XML attributes: fill, pressed colours,
 * corner radii, stroke, gradient and ripple. When the view is a TextView, it also sets a pressed
 * text colour. init only reads the attributes, and nothing is drawn until updateBackground runs,
 * which the setters call. updateBackground either wraps normalDrawable in a RippleDrawable or
 * builds a StateListDrawable with normal and optional pressed states, styling each through
 * applyDrawableStyle. The two GradientDrawables and cornerRadii are reused and changed in place on
 * every update.
 */
package ui.round

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.resources.StyleableRes

class RoundTextViewStyler(
    private var view: View,
    private val context: Context,
    attrs: AttributeSet?
) {
    // Int.MAX_VALUE marks a pressed color that is not set.
    private var normalColor = 0
    private var pressedColor = Int.MAX_VALUE
    private var cornerRadius = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomLeftRadius = 0
    private var bottomRightRadius = 0
    private var strokeWidth = 0
    private var strokeColor = Color.TRANSPARENT
    private var pressedStrokeColor = Int.MAX_VALUE
    /**
     * Uses the same Int.MAX_VALUE sentinel as pressedColor and pressedStrokeColor.
     */
    private var pressedTextColor = Int.MAX_VALUE
    private var boldText = false
    private var italicText = false
    /**
     * Starts as false, but readAttributes defaults it to true. So a view built without attrs takes
     * the state-list path, not the ripple.
     */
    private var rippleEnabled = false
    /**
     * Stays null only when attrs is null, because readAttributes always calls setGradient.
     */
    private var gradient: GradientConfig? = null

    private val normalDrawable = GradientDrawable()
    private val pressedDrawable = GradientDrawable()
    /**
     * Holds x/y radius pairs for the top-left, top-right, bottom-right and bottom-left corners, in
     * the order GradientDrawable.cornerRadii expects.
     */
    private val cornerRadii = FloatArray(8)
    /**
     * The first matching state wins, so pressed, focused and activated all map to the pressed
     * colour. The empty set at the end matches every other state and gives the normal colour.
     */
    private fun createColorStateList(normal: Int, pressed: Int): ColorStateList {
        val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_activated),
                intArrayOf()
        )

        val colors = intArrayOf(
                pressed,
                pressed,
                pressed,
                normal
        )
        return ColorStateList(states, colors)
    }

    init {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        // Passing 0 for defStyleAttr and defStyleRes means only the attrs and the theme supply
        // values.
        context.obtainStyledAttributes(attrs, StyleableRes.AppRoundTextView, 0, 0).apply {
            normalColor = getColor(StyleableRes.normalColor, Color.TRANSPARENT)
            pressedColor = getColor(StyleableRes.pressedColor, Int.MAX_VALUE)
            cornerRadius = getDimensionPixelSize(StyleableRes.cornerRadius, 0)
            strokeWidth = getDimensionPixelSize(StyleableRes.strokeWidth, 0)
            strokeColor = getColor(StyleableRes.strokeColor, Color.TRANSPARENT)
            pressedStrokeColor = getColor(StyleableRes.pressedStrokeColor, Int.MAX_VALUE)
            pressedTextColor = getColor(StyleableRes.pressedTextColor, Int.MAX_VALUE)
            boldText = getBoolean(StyleableRes.boldText, false)
            italicText = getBoolean(StyleableRes.italicText, false)
            topLeftRadius = getDimensionPixelSize(StyleableRes.topLeftRadius, 0)
            topRightRadius = getDimensionPixelSize(StyleableRes.topRightRadius, 0)
            bottomLeftRadius = getDimensionPixelSize(StyleableRes.bottomLeftRadius, 0)
            bottomRightRadius = getDimensionPixelSize(StyleableRes.bottomRightRadius, 0)
            rippleEnabled = getBoolean(StyleableRes.rippleEnabled, true)

            // The colours default to transparent (0), so hasGradient stays false unless both the
            // start and end colours are set. The orientation index defaults to 0, which is
            // TOP_BOTTOM.
            setGradient(
                getColor(StyleableRes.gradientStartColor, Color.TRANSPARENT),
                getColor(StyleableRes.gradientCenterColor, Color.TRANSPARENT),
                getColor(StyleableRes.gradientEndColor, Color.TRANSPARENT),
                getInt(StyleableRes.gradientOrientation, 0)
            )
            recycle()
        }
    }
    private fun applyDrawableStyle(drawable: GradientDrawable, color: Int, strokeColor: Int) {

        // A gradient replaces the fill colour. For example, start red, centre 0 and end blue gives
        // a two-colour drawable and the color argument is ignored.
        gradient?.let { gradientConfig ->
            if (gradientConfig.hasGradient()) {
                drawable.orientation = gradientConfig.gravity
                if (gradientConfig.centerColor != Color.TRANSPARENT) {
                    drawable.colors = intArrayOf(
                        gradientConfig.startColor,
                        gradientConfig.centerColor,
                        gradientConfig.endColor
                    )
                } else {
                    drawable.colors = intArrayOf(
                        gradientConfig.startColor,
                        gradientConfig.endColor
                    )
                }
            } else {
                drawable.setColor(color)
            }
        } ?: drawable.setColor(color)

        // If any corner radius is above zero, the per-corner array is used and cornerRadius is
        // ignored. For example, topLeft 8 with all others 0 rounds only the top-left corner.
        if (topLeftRadius > 0 || topRightRadius > 0 ||
            bottomRightRadius > 0 || bottomLeftRadius > 0) {
            cornerRadii[0] = topLeftRadius.toFloat()
            cornerRadii[1] = topLeftRadius.toFloat()
            cornerRadii[2] = topRightRadius.toFloat()
            cornerRadii[3] = topRightRadius.toFloat()
            cornerRadii[4] = bottomRightRadius.toFloat()
            cornerRadii[5] = bottomRightRadius.toFloat()
            cornerRadii[6] = bottomLeftRadius.toFloat()
            cornerRadii[7] = bottomLeftRadius.toFloat()
            drawable.cornerRadii = cornerRadii
        } else {
            drawable.cornerRadius = cornerRadius.toFloat()
        }
        drawable.setStroke(strokeWidth, strokeColor)
    }
    /**
     * Only stores the config and does not redraw, so updateBackground must be called afterwards.
     * Any index outside 0..7 falls back to TOP_BOTTOM.
     */
    fun setGradient(startColor: Int, centerColor: Int, endColor: Int, orientationIndex: Int) {
        val orientation = when (orientationIndex) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }

        gradient = GradientConfig(
            startColor = startColor,
            centerColor = centerColor,
            endColor = endColor,
            gravity = orientation
        )
    }

    protected fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    val isBoldText: Boolean get() = boldText

    val isItalicText: Boolean get() = italicText

    fun setNormalColor(color: Int) {
        normalColor = color
        updateBackground()
    }

    fun setBackgroundColor(color: Int) = setNormalColor(color)

    /** The normal (fill) colour; setting it redraws, as [setNormalColor] does. */
    var backgroundColor: Int
        get() = normalColor
        /**
         * The JvmName is needed because the default setter would have the same JVM signature as
         * setBackgroundColor(Int) above.
         */
        @JvmName("assignBackgroundColor") set(value) = setNormalColor(value)

   fun updateBackground() {
        val stateDrawable = StateListDrawable()

        if (rippleEnabled) {
            applyDrawableStyle(
                normalDrawable,
                normalColor,
                strokeColor
            )
            // The pressed colour is used as the ripple colour. Separate pressed stroke and pressed
            // fill drawables are only built in the state-list path.
            val rippleColor = createColorStateList(normalColor, pressedColor)
            val rippleDrawable = RippleDrawable(rippleColor, normalDrawable, null)
            view.background = rippleDrawable
        } else {
            applyDrawableStyle(
                normalDrawable,
                normalColor,
                strokeColor
            )
            // The minus sign means the state matches when the view is not pressed.
            stateDrawable.addState(intArrayOf(-android.R.attr.state_pressed), normalDrawable)

            // A pressed drawable is added only when a pressed fill or a pressed stroke is set.
            // Whichever of the two is unset falls back to its normal value.
            if (pressedColor != Int.MAX_VALUE || pressedStrokeColor != Int.MAX_VALUE) {
                applyDrawableStyle(
                    pressedDrawable,
                    if (pressedColor != Int.MAX_VALUE) pressedColor else normalColor,
                    if (pressedStrokeColor != Int.MAX_VALUE) pressedStrokeColor else strokeColor
                )
                stateDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            }

            view.background = stateDrawable
        }

        // Apply text color for TextView
        (view as? TextView)?.let { textView ->
            if (pressedTextColor != Int.MAX_VALUE) {
                val colorStates = arrayOf(
                    intArrayOf(-android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_pressed)
                )
                val colors = intArrayOf(
                    textView.textColors.defaultColor,
                    pressedTextColor
                )
                textView.setTextColor(ColorStateList(colorStates, colors))
            }
        }
    }

    fun setCornerRadius(radius: Int) {
        // This value is taken in dp and converted, while the XML value is already in pixels. It
        // only has an effect when no per-corner radius is above zero.
        this.cornerRadius = dpToPx(radius.toFloat())
        updateBackground()
    }

    fun setStrokeColor(color: Int) {
        this.strokeColor = color
        updateBackground()
    }


}
