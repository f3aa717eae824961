package com.dradatia.lite.utils

import android.animation.ArgbEvaluator
import android.view.View

object ViewAlphaHelper {
    private val evaluator = ArgbEvaluator()

    @JvmStatic
    fun setViewAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    /** The colour [fraction] (0..1) of the way from [startColor] to [endColor]. */
    @JvmStatic
    fun evaluateColor(fraction: Float, startColor: Int, endColor: Int): Int =
        evaluator.evaluate(fraction, startColor, endColor) as Int
}
