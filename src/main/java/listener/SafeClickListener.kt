package listener

import android.os.SystemClock
import android.view.View

/** Passes on a click only when the last one it passed on was at least 500 ms earlier. */
abstract class SafeClickListener : View.OnClickListener {
    private var last = 0L

    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            onSafeClick(v)
        }
    }
}
