package com.dradatia.lite.utils.extra

import android.content.res.Resources

/** dp to pixels with the display's density, rounded to the nearest pixel. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)
}
