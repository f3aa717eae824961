/*
 * On each frame of a window-insets animation, this adds the IME and system-bar bottom insets. It
 * stores the total in the shared IntRef and passes it to onAction.
 */
package com.dradatia.lite.utils

import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

/**
 * DISPATCH_MODE_STOP stops this animation from being dispatched further down to the view's
 * children.
 */
class InsetsProgressCallback(
    private val bottomInset: Ref.IntRef,
    private val onAction: (Int) -> Unit
) : WindowInsetsAnimation.Callback(
    WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: List<WindowInsetsAnimation>
    ): WindowInsets {

        bottomInset.element = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom +
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        onAction(bottomInset.element)
        return insets
    }
}
