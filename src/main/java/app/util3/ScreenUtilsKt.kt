/*
 * Screen size and dp-to-pixel helpers that go through the application instance. getScreenWidth and
 * getScreenHeight read the display's real metrics, while getContextScreenHeight uses the context's
 * resource metrics.
 */
package app.util3

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.dradatia.lite.application.BibleApp

fun Context.getContextScreenHeight(): Int = resources.displayMetrics.heightPixels

fun getScreenWidth(): Int {
    val wm = BibleApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getRealMetrics(metrics)
    return metrics.widthPixels
}

fun getScreenHeight(): Int {
    val wm = BibleApp.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    wm.defaultDisplay.getRealMetrics(metrics)
    return metrics.heightPixels
}

fun getDimenId(context: Context, dimenName: String): Int {
    return context.resources.getIdentifier(dimenName, "dimen", context.packageName)
}

fun dpToPx(dp: Int): Int {
    if (dp in 1..375) {
        // This relies on a dimension named "dp" plus the value existing, for example "dp16".
        return BibleApp.instance.resources.getDimension(getDimenId(BibleApp.instance, "dp$dp")).toInt()
    } else {
        val r = BibleApp.instance.resources
        // For example, 400 dp at density 2.75 gives 1100 + 0.5 = 1100.5, which truncates to 1100,
        // so positive results are rounded.
        return (dp * r.displayMetrics.density + 0.5f).toInt()
    }
}

/** The same conversion as [dpToPx], called on the dp value. */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)
