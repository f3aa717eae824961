/*
 * Holds the gradient colours and orientation. hasGradient is true only when both the start and end
 * colours are non-zero.
 */
package ui.round

import android.graphics.drawable.GradientDrawable

open class GradientConfig(
    val startColor: Int,
    val centerColor: Int,
    val endColor: Int,
    val gravity: GradientDrawable.Orientation
) {
    fun hasGradient(): Boolean  = startColor != 0 && endColor != 0
}
