/*
 * Runs tasks on the main thread or on a shared cached thread pool that is created on first
 * background use; tasks that cannot be scheduled are dropped without notice.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadUtils {
    private var executor: ExecutorService? = null

    private fun getMainHandler(): Handler = Handler(Looper.getMainLooper())

    private fun ensureDiskIOHandler() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool()
        }
    }

    fun runOnUiThread(runnable: Runnable) {
        // Already on the main looper, so the task runs inline and synchronously instead of being
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
            return
        }
        try {
            getMainHandler().post(runnable)
        } catch (e: Exception) {
            // A task that cannot be posted is dropped.
        }
    }

    fun runInBackground(runnable: Runnable) {
        ensureDiskIOHandler()
        try {
            executor!!.execute(runnable)
        } catch (e: Exception) {
            // A task that cannot be started is dropped.
        }
    }
}
