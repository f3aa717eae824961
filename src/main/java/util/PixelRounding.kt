package util

/** Rounds a pixel size to the nearest whole pixel. */
object PixelRounding {
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
