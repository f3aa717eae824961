package com.dradatia.lite.tools.widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Custom ViewOutlineProvider that clips a view to a rounded rectangle outline.
 */
class RoundOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    /**
     * Reads the view's current size, so the outline is empty before layout.
     */
    override fun getOutline(v: View, outline: Outline) {
        outline.setRoundRect(0, 0, v.width, v.height, radius)
    }
}
