/*
 * Gives DisplayUtils' measurements under two names each, so both names return identical values.
 */
package com.dradatia.lite.utils

import android.content.Context

/** dp conversion, status-bar height and screen width, as DisplayUtils measures them. */
object DensityUtils {

    /**
     * Pixels for dp on this context's display, rounded as DisplayUtils does.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = DisplayUtils.dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = DisplayUtils.dpToPx(context, dp)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = DisplayUtils.getStatusBarHeight(context)

    @JvmStatic
    fun statusBarHeight(context: Context?): Int = DisplayUtils.getStatusBarHeight(context)

    /**
     * Width in pixels, as getScreenWidthPx reports it.
     */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = DisplayUtils.getScreenWidthPx(context)

    @JvmStatic
    fun screenWidth(context: Context?): Int = DisplayUtils.getScreenWidthPx(context)
}
