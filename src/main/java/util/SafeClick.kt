package util

import android.os.SystemClock
import android.view.View

/** Sets a click listener that ignores clicks within 500 ms of the last one it passed on. */
fun View.setSafeClickListener(click: View.OnClickListener) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            click.onClick(it)
        }
    }
}
