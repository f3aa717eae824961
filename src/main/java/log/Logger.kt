package log

import android.util.Log

/** Debug log under the app's tag. */
object Logger {
    private const val TAG = "Bible"

    @JvmStatic
    fun log(msg: String) { Log.i(TAG, msg) }

    @JvmStatic
    fun d(msg: String) { Log.d(TAG, msg) }
}
