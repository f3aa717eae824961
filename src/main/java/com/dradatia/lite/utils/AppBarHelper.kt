/*
 * Groups window helpers for an Activity: reporting the keyboard-plus-system-bar bottom inset to a
 * callback, hiding system bars, switching bar icon contrast, drawing edge to edge with a chosen
 * bar color, and styling bars from a reading theme. The inset report uses per-frame animation
 * progress on API 30 and later and a plain insets listener on older versions. The controller-based
 * helpers look up the controller through the activity's content view, and their safe calls do
 * nothing when no controller is found.
 */
package com.dradatia.lite.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationControlListenerCompat
import androidx.core.view.WindowInsetsAnimationControllerCompat
import androidx.core.view.WindowInsetsCompat
import com.dradatia.lite.repository.ReaderSettings
import com.gyf.immersionbar.ImmersionBar
import kotlin.jvm.internal.Ref

object AppBarHelper :
    WindowInsetsAnimationControlListenerCompat {
    // 监听键盘高度（含底部系统栏）变化并回调
    fun addKeyBordHeightChangeCallBack(view: View, onAction: (Int) -> Unit) {
        // A mutable holder for the latest inset total, written by whichever callback is installed
        // below.
        val inSets = Ref.IntRef()
        // From API 30 the value is recomputed on every animation frame, so the callback follows
        // the keyboard while it slides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setWindowInsetsAnimationCallback(
                InsetsProgressCallback(
                    inSets,
                    onAction
                )
            )
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                inSets.element = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                onAction(inSets.element)
                insets
            }
        }
    }

    fun hideBars(mActivity: Activity) {
        // Hides the status and navigation bars together.
        ViewCompat.getWindowInsetsController(
            mActivity.findViewById(
                android.R.id.content
            )
        )?.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun hideStatusBar(mActivity: Activity) {
    }

    override fun onCancelled(controller: WindowInsetsAnimationControllerCompat?) {
    }

    override fun onFinished(controller: WindowInsetsAnimationControllerCompat) {

    }

    override fun onReady(controller: WindowInsetsAnimationControllerCompat, types: Int) {
    }

    fun setBarDark(mActivity: Activity) {
        // Passing false gives light icons on both bars, which suits dark bar backgrounds.
        ViewCompat.getWindowInsetsController(mActivity.findViewById(android.R.id.content))?.apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }

    fun setBarLight(mActivity: Activity) {
        ViewCompat.getWindowInsetsController(mActivity.findViewById(android.R.id.content))?.apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

    fun setLayoutFull(mActivity: Activity) {
        setLayoutFull(mActivity, Color.TRANSPARENT)
    }

    fun setLayoutFull(mActivity: Activity, color: Int) {
        // Lets content draw behind the system bars. The one-argument overload passes a transparent
        // color, so that content shows through the bars.
        WindowCompat.setDecorFitsSystemWindows(mActivity.window, false)
        mActivity.window.statusBarColor = color
        mActivity.window.navigationBarColor = color
        // The navigation bar divider color exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mActivity.window.navigationBarDividerColor = color
        }
        (mActivity.findViewById<FrameLayout>(android.R.id.content)).setPadding(0, 0, 0, 0)
    }

    fun showStatusBar(mActivity: Activity) {
    }

    /**
     * 主页状态栏：按阅读主题设置系统栏颜色与图标深浅。
     */
    fun setMainBar(mActivity: Activity, selectedTheme: ReaderSettings.ReadingTheme) {
        // Dark themes get light icons and light themes get dark ones, and the navigation bar takes
        // the theme's color.
        ImmersionBar.with(mActivity)
            .statusBarDarkFont(!selectedTheme.isDark)
            .navigationBarColor(selectedTheme.color)
            .navigationBarDarkIcon(!selectedTheme.isDark)
            .init()
    }
}
