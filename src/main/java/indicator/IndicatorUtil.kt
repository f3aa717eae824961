package indicator

import android.content.res.Resources
import options.IndicatorOptions

object IndicatorUtil {

    /**
     * dp 转px
     */
    @JvmStatic
    fun dpToPx(dip: Float): Int {
        val resources = Resources.getSystem()
        val displayMetrics = resources.displayMetrics
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.
        return (dip * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 第 {@code index} 个指示点的中心点 x
     *
     * @param indicatorOptions 指示器配置
     * @param indicatorSize    指示器尺寸
     * @param index            指示点的索引
     * @return x 坐标点
     */
    fun computeItemCenter(
        indicatorOptions: IndicatorOptions,
        indicatorSize: Float,
        index: Int
    ): Float {
        // Dot centres start at half the size and step by width plus gap per index.
        return halve(indicatorSize) + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * index
    }

    fun halve(value: Float): Float {
        return value / 2
    }
}
